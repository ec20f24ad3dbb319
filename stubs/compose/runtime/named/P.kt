/*
 * Stand-in for Compose runtime's snapshot globals as obfuscated in the app (P.q_2): the global
 * lock and the list of apply observers.
 */
package P

object q_2 {
    @JvmField val b = Any()
    @JvmStatic var g: List<Any?> = emptyList()
}
