/* Stand-in for two Compose classes under R8 names (package s): a holder of a one-argument block, and a result type. */
package s

class e_2(val block: Function1<*, *>)

open class k_2
