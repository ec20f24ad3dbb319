/*
 * Stand-in for Compose UI geometry as compiled into the app: Size (a box around a Long that packs two
 * Float bits), its helpers, and RoundRect with packed CornerRadius corners.
 */
package app.geometry

class Size(val packed: Long) {
    companion object {
        const val ZERO: Long = 0L
    }
}

object SizeUtils {
    fun equals(a: Long, b: Long): Boolean = a == b
    fun width(s: Long): Float = java.lang.Float.intBitsToFloat((s shr 32).toInt())
    fun height(s: Long): Float = java.lang.Float.intBitsToFloat((s and 0xFFFFFFFFL).toInt())
    fun minDimension(s: Long): Float = Math.min(Math.abs(width(s)), Math.abs(height(s)))
}

/** Rectangle left, top, right, bottom with four corner radii (each x and y packed in a Long). */
class RoundRect(
    val left: Float, val top: Float, val right: Float, val bottom: Float,
    val topLeft: Long, val topRight: Long, val bottomRight: Long, val bottomLeft: Long,
) {
    fun width(): Float = right - left
    fun height(): Float = bottom - top
}
