/*
 * Stand-in for Jetpack Compose text values (androidx.compose.ui.text): styles and annotated strings
 * as plain values.
 */
package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontFamily
import app.font.FontWeight

/** A text style: plain values, no layout. */
data class TextStyle(val fontSize: Float = 14f, val fontWeight: FontWeight? = null, val fontFamily: FontFamily? = null)

/**
 * Holds only the text; the library's AnnotatedString also carries span styles.
 */
class AnnotatedString(val text: String) : CharSequence by text {
    override fun toString() = text
}
