/* Stand-in name for Compose UI's string resources as compiled into the app (the kept name is resources.ResourceStrings). */
package app.resources

typealias ResourceStrings = resources.ResourceStrings
