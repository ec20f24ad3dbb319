/*
 * Parses a regex match as Int, null when it overflows.
 */
package update

internal object DigitRunToInt : (MatchResult) -> Int? {
    override fun invoke(result: MatchResult): Int? {
        return result.value.toIntOrNull()
    }
}
