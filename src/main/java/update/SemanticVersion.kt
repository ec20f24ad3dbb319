package update

/**
 * Missing trailing parts count as zero, so 1.2 equals 1.2.0.
 */
internal data class SemanticVersion(val parts: List<Int>) : Comparable<SemanticVersion> {
    override fun compareTo(other: SemanticVersion): Int {
        val maxSize = maxOf(parts.size, other.parts.size, 3)
        for (i in 0 until maxSize) {
            val a = if (i in parts.indices) parts[i] else 0
            val b = if (i in other.parts.indices) other.parts[i] else 0
            // Returns the raw difference, so only the sign is meaningful; for 1.10 against 1.9
            // this is 1.
            if (a != b) return a - b
        }
        return 0
    }

    companion object {
        val NUMBER_PATTERN = Regex("\\d+")

        /** The digit runs of a version name, in order; a run too large for Int is dropped. */
        fun parse(versionName: String): SemanticVersion =
            SemanticVersion(NUMBER_PATTERN.findAll(versionName).mapNotNull(DigitRunToInt).toList())
    }
}
