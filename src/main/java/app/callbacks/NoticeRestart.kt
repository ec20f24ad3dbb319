package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda of showMessageWithDetail; the defaults mask is passed on, so omitted resources
 * fall back to the same defaults again.
 */
class NoticeRestart(
    private val titleRes: Int,
    private val detailRes: Int,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Only the first call's flags are used, with bit 0 forced on; the flags argument is ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        showMessageWithDetail(titleRes, detailRes, composer, updateChangedFlags(this.changed or 1), defaults)
    }
}
