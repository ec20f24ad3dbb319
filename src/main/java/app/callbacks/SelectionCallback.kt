package app.callbacks

import app.checkout.CodesUiState
import app.zaldevel.PremiumCode

/**
 * The refresh action of the device list: selecting the selected code again loads its devices
 * again. Nothing happens while no code is selected.
 */
class SelectionCallback(
    val state: CodesUiState,
    val onSelect: (PremiumCode) -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // When selectedCode is null this returns early rather than failing.
        val code = state.selectedCode ?: return
        onSelect(code)
    }
}
