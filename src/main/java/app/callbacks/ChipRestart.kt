package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Restart lambda of showStatusBadge, the status chip of a device card. */
class ChipRestart(
    private val status: String,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Recomposes the chip with the status and flags captured at the first call, with the lowest
     * bit set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        showStatusBadge(status, composer, updateChangedFlags(this.changed or 1))
    }
}
