/* Stand-in for Compose UI CornerRadius helpers: a corner packs x and y radius Float bits in a Long. */
package app.corners

object Corners {
    /** The corner with both radii made smaller by [by], not below zero. */
    fun shrink(by: Float, corner: Long): Long {
        val x = Math.max(0f, java.lang.Float.intBitsToFloat((corner shr 32).toInt()) - by)
        val y = Math.max(0f, java.lang.Float.intBitsToFloat((corner and 0xFFFFFFFFL).toInt()) - by)
        return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
    }
}
