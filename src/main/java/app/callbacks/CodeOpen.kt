package app.callbacks

import app.zaldevel.PremiumCode

/**
 * The rename button of a code row: the code is selected first, so the dialog that [onOpen] opens
 * renames this code and not the one selected before.
 */
class CodeOpen(
    val onSelect: (PremiumCode) -> Unit,
    val code: PremiumCode,
    val onOpen: () -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(code)
        // onOpen runs after the selection, so the dialog it opens reads this code as selected.
        onOpen()
    }
}
