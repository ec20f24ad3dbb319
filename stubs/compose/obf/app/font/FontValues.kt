/* Stand-in for Compose UI text FontStyle and FontSynthesis value helpers. */
package app.font

object FontStyleValues {
    fun areEqual(a: Int, b: Int): Boolean = a == b
}

object FontSynthesisValues {
    fun areEqual(a: Int, b: Int): Boolean = a == b

    fun describe(value: Int): String = when (value) {
        0 -> "None"
        1 -> "All"
        2 -> "Weight"
        3 -> "Style"
        else -> "Invalid"
    }
}

