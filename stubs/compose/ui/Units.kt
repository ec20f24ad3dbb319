/*
 * Stand-in for Jetpack Compose units (androidx.compose.ui.unit): Dp, IntSize and IntOffset as plain values.
 */
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    override fun compareTo(other: Dp): Int = value.compareTo(other.value)
    /**
     * Unspecified prints as NaN.dp here, where the library prints Dp.Unspecified.
     */
    override fun toString() = "$value.dp"

    companion object {
        val Unspecified = Dp(Float.NaN)
    }
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)

/** Width and height packed in one Long (width high, height low). */
class IntSize(@JvmField val packed: Long) {
    val width: Int get() = (packed shr 32).toInt()
    val height: Int get() = packed.toInt()
    override fun equals(other: Any?) = other is IntSize && other.packed == packed
    override fun hashCode() = packed.hashCode()

    companion object {
        @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b
    }
}

data class IntOffset(val x: Int, val y: Int)
