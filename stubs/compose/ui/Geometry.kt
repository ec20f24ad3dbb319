/*
 * Stand-in for Jetpack Compose geometry (androidx.compose.ui.geometry.Offset): two floats packed in
 * one Long, with the packing helpers its renamed copies call.
 */
package androidx.compose.ui.geometry

class Offset(@JvmField val packedValue: Long) {
    val x: Float get() = firstOf(packedValue)
    val y: Float get() = secondOf(packedValue)
    override fun equals(other: Any?) = other is Offset && other.packedValue == packedValue
    override fun hashCode() = packedValue.hashCode()
    override fun toString() = "Offset($x, $y)"

    companion object {
        /**
         * A packed Long here; Compose's Offset.Zero is an Offset.
         */
        @JvmField val Zero: Long = pack(0f, 0f)
        @JvmField val Infinite: Long = pack(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        private val Unspecified: Long = pack(Float.NaN, Float.NaN)

        @JvmStatic fun pack(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        @JvmStatic fun firstOf(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        @JvmStatic fun secondOf(packed: Long): Float = Float.fromBits(packed.toInt())
        @JvmStatic fun xOf(packed: Long): Float = firstOf(packed)
        @JvmStatic fun yOf(packed: Long): Float = secondOf(packed)
        /** True unless the offset is the unspecified one. */
        @JvmStatic fun isSet(packed: Long): Boolean = packed != Unspecified
    }
}
