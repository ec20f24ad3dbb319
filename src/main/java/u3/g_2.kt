package u3

/**
 * Label clean-up for renames.
 */
internal object g_2 {
    /** Trims the label and folds each inner run of whitespace into one space. */
    fun z(label: String): String = label.trim().replace(Regex("\\s+"), " ")
}
