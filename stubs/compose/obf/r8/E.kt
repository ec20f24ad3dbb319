/* Stand-in for a material3 CompositionLocal default value under its R8 name (E.r_2.a). */
package E

class r_2 private constructor() {
    companion object {
        @JvmField val a = r_2()
    }
}
