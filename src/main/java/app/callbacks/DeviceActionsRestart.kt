/*
 * Keeps the arguments of one showActionButtons call so Compose can draw a device card's buttons
 * again after invalidation.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.zaldevel.PremiumDevice

/** Restart lambda of showActionButtons, the rename and revoke buttons of a device card. */
class DeviceActionsRestart(
    private val modifier: Modifier,
    private val device: PremiumDevice,
    private val onOutlined: () -> Unit,
    private val onFilled: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Adds the force bit to the captured flags so the rerun cannot skip.
        showActionButtons(modifier, device, onOutlined, onFilled, composer, updateChangedFlags(this.changed or 1))
    }
}
