/*
 * Stand-in for Compose UI's Offset box under its R8 name (W.c_2): the packed offset is field a. The
 * named box is androidx.compose.ui.geometry.Offset, whose field is packedValue.
 */
package W

class c_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is c_2 && other.a == a
    override fun hashCode() = a.hashCode()
}
