/*
 * Stand-in for Compose UI DrawScope (headless): drawing blocks run against it and record what they
 * draw in [ops]; nothing is rasterised.
 */
package app.drawscope

class DrawScope(private val densityValue: Float, val drawContext: DrawContext) {
    val ops: MutableList<List<Any?>> = mutableListOf()

    fun density(): Float = densityValue

    fun drawWith(block: (DrawScope) -> Unit) = block(this)

    /** Size of the area (packed Float width/height) and its layout direction. */
    class DrawContext(private val sizeValue: Long, val layoutDirection: Any?) {
        fun size(): Long = sizeValue
    }
}
