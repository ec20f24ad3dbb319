/* Stand-in for a Compose UI text static under its R8 name (v0.u_2.a, touched for class initialisation). */
package v0

object u_2 {
    @JvmField val a: Any = Any()
}
