/*
 * Stand-in for Compose UI core under the renamed package uicore: Modifier (Dimens is its companion
 * used as a chain root) and Alignment.
 */
package uicore

typealias Alignment = androidx.compose.ui.Alignment
typealias Dimens = androidx.compose.ui.Modifier
typealias Modifier = androidx.compose.ui.Modifier
