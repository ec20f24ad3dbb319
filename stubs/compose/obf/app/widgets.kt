/*
 * Stand-in for Compose foundation node internals as compiled into the app: border painter state,
 * press and event listeners, scroll state and the overscroll edges that follow a size.
 */
package app.widgets

import app.drawscope.DrawScope
import app.graphics.Path

/** A clickable area: runs [action] while enabled. */
class Drawable(var enabled: Boolean, val action: () -> Unit)

/** Holder of a cached path. */
class Holder2 {
    var path: Path? = null
}

class Key2 private constructor() {
    companion object {
        @JvmField val INSTANCE = Key2()
    }
}

/** An event listener with keyed extras. */
class Listener(var enabled: Boolean, val onEvent: (Any?) -> Unit) {
    val extras: MutableMap<Any?, Any?> = HashMap()

    fun lookup(key: Any?): Any? = extras[key]
}

/** Draws a rounded border ring (headless: recorded on the scope). */
class Paint2(
    val fill: Boolean, val brush: Any?, val corner: Long, val inset: Float, val width: Float,
    val offset: Long, val size: Long, val stroke: Any?,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.ops.add(listOf("roundRect", brush, offset, size, corner, if (fill) null else stroke))
    }
}

/** Draws nothing. */
class Paint4 private constructor() : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = Unit

    companion object {
        @JvmField val EMPTY = Paint4()
    }
}

/** The shape of a border: gives the outline for a size, layout direction and density. */
fun interface OutlineShape {
    fun createOutline(size: Long, layoutDirection: Any?, density: DrawScope): Any
}

/** Border painter state: width in dp ([elevation]), shape, brush ([style]) and a cached path. */
class Painter(val elevation: Float, val shape: OutlineShape, val style: Any?) {
    private var cache: Holder2? = null

    /** The path cache, made on first use. */
    var pathCache: Holder2
        get() = cache ?: Holder2().also { cache = it }
        set(value) { cache = value }
}

class FloatCell(private var v: Float) {
    fun floatValue(): Float = v
    fun setFloatValue(value: Float) { v = value }
}

/** Scroll state: position within 0..maxValue and the sub-pixel remainder carried between deltas. */
class Scroll(initial: Float, max: Float) {
    val position = FloatCell(initial)
    val maxValue = FloatCell(max)
    var remainder: Float = 0f
}

/** One overscroll edge sized to the container. */
class Edge {
    var width = 0
    var height = 0

    fun setSize(w: Int, h: Int) { width = w; height = h }
}

/** Overscroll effect state that follows the container size (packed Float width/height). */
class Sized {
    var size: Long = 0L
    val topEdge = Edge()
    val bottomEdge = Edge()
    val leftEdge = Edge()
    val rightEdge = Edge()
    val topEdgeSecondary = Edge()
    val bottomEdgeSecondary = Edge()
    val leftEdgeSecondary = Edge()
    val rightEdgeSecondary = Edge()
    var effectUpdates = 0
    var invalidations = 0

    fun updateEffects() { effectUpdates++ }
    fun invalidate() { invalidations++ }
}
