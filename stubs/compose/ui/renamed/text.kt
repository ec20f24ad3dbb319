/*
 * Stand-in for Compose UI's AnnotatedString under the renamed package text.
 */
package text

typealias StyledText = androidx.compose.ui.text.AnnotatedString
