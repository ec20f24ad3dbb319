/* Stand-in for a Compose foundation callback type under its R8 name (J0.h_2): called with a value. */
package J0

fun interface h_2 {
    fun a(value: Any?)
}
