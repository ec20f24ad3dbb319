/* Stand-in for Compose UI pieces as compiled into the app: a keyed state cache and a rect-drawing block. */
package app.motion

import app.drawscope.DrawScope

class Cache2 {
    val map: MutableMap<Any?, Any?> = HashMap()
}

/** Draws a rect of [size] at [offset] with [brush] in [style] (headless: recorded on the scope). */
class StyledRect(val brush: Any?, val offset: Long, val size: Long, val style: Any?, val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.ops.add(listOf("rect", brush, offset, size, style))
    }
}
