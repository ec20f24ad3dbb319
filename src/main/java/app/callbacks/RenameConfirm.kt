package app.callbacks

import androidx.compose.runtime.MutableState

/**
 * Save action of the rename-code dialog: the dialog is closed, then the new label is passed on.
 */
class RenameConfirm(
    val onRename: (String) -> Unit,
    val dialogState: MutableState<Any?>,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(label: String) {
        // The dialog is closed first, so it is gone even if onRename throws.
        dialogState.value = false
        onRename(label)
    }
}
