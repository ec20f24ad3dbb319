/*
 * Stand-in for Compose UI's dialog and popup host views under the renamed package dialogs (Java
 * callers, so real subclasses of the androidx.compose.ui.window views).
 */
package dialogs

import android.content.Context

open class DialogLayout(context: Context) : androidx.compose.ui.window.DialogLayout(context)

open class PopupLayout(context: Context) : androidx.compose.ui.window.PopupLayout(context)

/** The android dialog that shows a DialogLayout. */
class DialogWrapper(context: Context, @JvmField val dialogLayout: DialogLayout) : android.app.Dialog(context)
