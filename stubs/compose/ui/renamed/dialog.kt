/*
 * Stand-in for Compose UI dialog options under the renamed package dialog.
 */
package dialog

typealias DialogOptions = androidx.compose.ui.window.DialogProperties
typealias SecurePolicy = androidx.compose.ui.window.SecureFlagPolicy
