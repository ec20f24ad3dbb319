/*
 * Stand-in for an R8 outline of a hashCode step under the scrambled name hashing.HashMixer:
 * mix(value, acc, factor) is (acc + value) * factor.
 */
package hashing

object HashMixer {
    @JvmStatic
    fun mix(value: Int, acc: Int, factor: Int): Int = (acc + value) * factor
}
