/*
 * Captures the six arguments and the changed flags of either showCompanionContent or
 * showCodeDetail, so Compose can call the same function again when its scope is invalidated. The
 * constructor used fixes the kind.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.checkout.CodesUiState
import app.summary.CompanionSummary
import app.zaldevel.PremiumCode

/**
 * Restart lambda of showCompanionContent (kind 0, the code list) and of showCodeDetail (kind 1,
 * the header); the six captured arguments are that function's parameters in order.
 */
class ContentRestart private constructor(
    private val kind: Int,
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val e: Any?,
    private val f: Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    constructor(
        state: CodesUiState,
        onSelect: (PremiumCode) -> Unit,
        onAction: () -> Unit,
        onOpen: () -> Unit,
        lazy: Boolean,
        modifier: Modifier,
        changed: Int,
    ) : this(0, state, onSelect, onAction, onOpen, lazy, modifier, changed)

    /**
     * invoke passes a to f back in the order they are stored, so each constructor must store its
     * arguments in the callee's parameter order.
     */
    constructor(
        summary: CompanionSummary?,
        busy: Boolean,
        onHeaderSecond: () -> Unit,
        onHeaderFirst: () -> Unit,
        onFilledAction: ActionCallback,
        onOutlinedAction: () -> Unit,
        changed: Int,
    ) : this(1, summary, busy, onHeaderSecond, onHeaderFirst, onFilledAction, onOutlinedAction, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit forces the rerun to recompose; the flags given to invoke are not used.
        val flags = updateChangedFlags(this.changed or 1)
        when (kind) {
            // Kind 0 is the only value that reaches the list; every other kind is treated as the
            // header.
            0 -> showCompanionContent(
                a as CodesUiState, b as (PremiumCode) -> Unit, c as () -> Unit, d as () -> Unit, e as Boolean,
                f as Modifier, composer, flags,
            )
            else -> showCodeDetail(
                a as CompanionSummary?, b as Boolean, c as () -> Unit, d as () -> Unit, e as ActionCallback,
                f as () -> Unit, composer, flags,
            )
        }
    }
}
