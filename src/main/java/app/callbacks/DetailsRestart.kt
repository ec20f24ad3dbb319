/*
 * Keeps every argument of one showCompanionDetails call so Compose can rerun it with the same
 * values when that call's scope is invalidated.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.checkout.CodesUiState
import app.zaldevel.PremiumDevice

/** Restart lambda of showCompanionDetails, the code detail shown alone on narrow screens. */
class DetailsRestart(
    private val state: CodesUiState,
    private val onBack: () -> Unit,
    private val onAction: SelectionCallback,
    private val onRename: (PremiumDevice) -> Unit,
    private val onRemove: (PremiumDevice) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Reruns with the captured flags plus the force bit, not with the flags passed to invoke.
        showCompanionDetails(
            state, onBack, onAction, onRename, onRemove, modifier, composer, updateChangedFlags(this.changed or 1),
        )
    }
}
