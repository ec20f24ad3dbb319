/* Stand-in for Compose UI Offset(x, y) packing and Math.round as compiled into the app. */
package app.math

object Offsets {
    fun of(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)

    fun roundToInt(v: Float): Int = Math.round(v)
}
