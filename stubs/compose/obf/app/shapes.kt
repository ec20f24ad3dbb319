/* Stand-in for Compose UI RoundRect.isSimple: all four corners equal and each round (x == y). */
package app.shapes

import app.geometry.RoundRect

object BackIconCache {
    fun isSimple(r: RoundRect): Boolean {
        val c = r.topLeft
        val x = (c shr 32).toInt()
        val y = (c and 0xFFFFFFFFL).toInt()
        return c == r.topRight && c == r.bottomRight && c == r.bottomLeft &&
            java.lang.Float.intBitsToFloat(x) == java.lang.Float.intBitsToFloat(y)
    }
}
