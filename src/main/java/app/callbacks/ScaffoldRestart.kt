/*
 * Re-calls showCompanionScaffold, the signed-in screen, with the eleven arguments captured at its
 * first call, so the runtime can redraw that screen on its own. Both flag words come from the
 * first call, and invoke's own changed argument is not read.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.checkout.CodesUiState
import app.summary.CompanionSummary
import app.zaldevel.PremiumCode
import lambdas.LocaleCallback

/**
 * Restart lambda of showCompanionScaffold, the signed-in screen; changed gets bit 0 forced on and
 * changed1 is passed through.
 */
class ScaffoldRestart(
    private val state: CodesUiState,
    private val summary: CompanionSummary,
    private val onHeaderAction: () -> Unit,
    private val onSignOut: ActionCallback,
    private val onOpenAction: () -> Unit,
    private val onSelectCode: (PremiumCode) -> Unit,
    private val onListAction: () -> Unit,
    private val onRenameCode: (String) -> Unit,
    private val onRenameDevice: (String, String) -> Unit,
    private val onRemoveDevice: (String) -> Unit,
    private val onLanguageSelected: LocaleCallback,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Eleven parameters need two flag words, so the second word carries the flags that do not
        // fit in the first. Only the first word gets the forced bit.
        showCompanionScaffold(
            state, summary, onHeaderAction, onSignOut, onOpenAction, onSelectCode, onListAction, onRenameCode,
            onRenameDevice, onRemoveDevice, onLanguageSelected, composer, updateChangedFlags(this.changed or 1),
            updateChangedFlags(changed1),
        )
    }
}
