package app.callbacks

import app.zaldevel.PremiumCode

/**
 * Binds one code of the list to the select action, so the row's click selects that code.
 */
class CodeSelect(
    val onSelect: (PremiumCode) -> Unit,
    val code: PremiumCode,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Each row holds its own code, so one shared onSelect serves every row.
        onSelect(code)
    }
}
