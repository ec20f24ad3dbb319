/* Stand-in for Compose UI's cache-draw scope: draws a cached picture (headless: records it). */
package app.draw

import app.drawcache.Paint

class Canvas {
    val drawn: MutableList<Paint<*>> = mutableListOf()

    fun drawWithSkiaPicture(paint: Paint<*>) {
        drawn.add(paint)
    }
}
