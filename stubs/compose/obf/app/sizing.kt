/* Stand-in for Compose UI Size(width, height): two Float bits packed in a Long. */
package app.sizing

object Sizes {
    fun of(w: Float, h: Float): Long =
        (java.lang.Float.floatToRawIntBits(w).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(h).toLong() and 0xFFFFFFFFL)
}
