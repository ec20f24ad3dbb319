/* Stand-in for Compose UI IntSize.toSize(): packed Int width/height to packed Float width/height. */
package app.tasks

object TaskAwaiter {
    fun toSize(intSize: Long): Long {
        val w = (intSize shr 32).toInt().toFloat()
        val h = (intSize and 0xFFFFFFFFL).toInt().toFloat()
        return (java.lang.Float.floatToRawIntBits(w).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(h).toLong() and 0xFFFFFFFFL)
    }
}
