/*
 * Stand-in for Compose UI's FontFamily under the renamed package fonts.
 */
package fonts

typealias FontFamilies = androidx.compose.ui.text.font.FontFamily
