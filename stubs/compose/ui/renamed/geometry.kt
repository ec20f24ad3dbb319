/*
 * Stand-in for Compose UI geometry under the renamed package geometry: Rect (Bounds).
 */
package geometry

/** A rectangle; translate moves it by a packed offset. */
data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun translate(offset: Long): Bounds {
        val dx = androidx.compose.ui.geometry.Offset.xOf(offset)
        val dy = androidx.compose.ui.geometry.Offset.yOf(offset)
        return Bounds(left + dx, top + dy, right + dx, bottom + dy)
    }
}
