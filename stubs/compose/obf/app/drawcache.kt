/* Stand-in for Compose UI's cached drawing content (holds the value it draws). */
package app.drawcache

class Paint<T>(val content: T)
