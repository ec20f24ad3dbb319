/*
 * Stand-in for kotlin.jvm.internal.Intrinsics.areEqual on strings under the scrambled name
 * strings.StringUtils.sameText.
 */
package strings

object StringUtils {
    @JvmStatic
    fun sameText(a: String?, b: String): Boolean = a == b
}
