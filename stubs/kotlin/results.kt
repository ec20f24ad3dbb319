/*
 * Stand-in for kotlin.Unit under the scrambled name results.UnitResult (what
 * the Java suspend bodies and compiled lambdas return): the single "no value" result, INSTANCE.
 */
package results

class UnitResult private constructor() {
    companion object {
        @JvmField val INSTANCE = UnitResult()
    }
}
