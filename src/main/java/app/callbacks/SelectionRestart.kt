package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda of the two rename dialogs: kind 0 calls showLabeledItem again (code label),
 * kind 1 showSecondaryItem (device name).
 */
class SelectionRestart(
    private val label: String,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The first call's flags are used with bit 0 forced on; the flags argument is ignored.
        val flags = updateChangedFlags(this.changed or 1)
        // Any kind other than 0 re-calls showSecondaryItem.
        when (kind) {
            0 -> showLabeledItem(label, onDismiss, onConfirm, composer, flags)
            else -> showSecondaryItem(label, onDismiss, onConfirm, composer, flags)
        }
    }
}
