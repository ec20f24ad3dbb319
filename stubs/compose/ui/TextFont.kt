/*
 * Stand-in for Jetpack Compose fonts (androidx.compose.ui.text.font): families as names; FontWeight is
 * the project's own app.font.FontWeight.
 */
package androidx.compose.ui.text.font

/**
 * Only Default and Monospace exist here; the library also has SansSerif, Serif and Cursive.
 */
class FontFamily private constructor(val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val Default = FontFamily("Default")
        @JvmField val Monospace = FontFamily("Monospace")
    }
}

typealias FontWeight = app.font.FontWeight
