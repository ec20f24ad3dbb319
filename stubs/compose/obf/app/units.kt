/* Stand-in for Compose UI unit helpers as compiled into the app: Dp equality. */
package app.units

object FloatUtils {
    /** Dp equality: the same Float value. */
    fun equals(a: Float, b: Float): Boolean = a.compareTo(b) == 0
}

