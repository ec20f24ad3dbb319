/*
 * Re-runs one of two composables with the arguments captured at their first call, so the runtime
 * can restart just that scope. The public constructors fix the kind and store the arguments in
 * slots a to e, and invoke casts them back in the same order.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.checkout.CodesUiState
import app.zaldevel.PremiumDevice

/**
 * Restart lambda of showCompanionList (kind 0) and of showTitledRow (kind 1); the five captured
 * arguments are the parameters of that function in order.
 */
class ListRestart private constructor(
    private val kind: Int,
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val e: Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * Kind 0 holds the arguments of showCompanionList in the order that function takes them, with
     * the modifier last.
     */
    constructor(
        codes: CodesUiState,
        onAction: () -> Unit,
        onRename: (PremiumDevice) -> Unit,
        onRemove: (PremiumDevice) -> Unit,
        modifier: Modifier,
        changed: Int,
    ) : this(0, codes, onAction, onRename, onRemove, modifier, changed)

    /**
     * Kind 1 holds the arguments of showTitledRow; the two callbacks go to slots d and e.
     */
    constructor(
        title: String,
        subtitle: String,
        value: String,
        onDismiss: () -> Unit,
        onConfirm: (String) -> Unit,
        changed: Int,
    ) : this(1, title, subtitle, value, onDismiss, onConfirm, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from the first call with bit 0 set. The changed argument of this call is
        // not read.
        val flags = updateChangedFlags(this.changed or 1)
        // Any kind other than 0 takes the showTitledRow branch.
        when (kind) {
            0 -> showCompanionList(
                a as CodesUiState, b as () -> Unit, c as (PremiumDevice) -> Unit, d as (PremiumDevice) -> Unit,
                e as Modifier, composer, flags,
            )
            else -> showTitledRow(
                a as String, b as String, c as String, d as () -> Unit, e as (String) -> Unit, composer, flags,
            )
        }
    }
}
