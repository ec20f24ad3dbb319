package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda of showTitleSubtitle; the defaults mask is passed on unchanged, so an omitted
 * monospace flag stays omitted.
 */
class TitleRestart(
    private val title: String,
    private val subtitle: String,
    private val monospace: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the first call's flags are refreshed, with bit 0 forced on; the flags passed in are
        // ignored.
        showTitleSubtitle(title, subtitle, monospace, composer, updateChangedFlags(this.changed or 1), defaults)
    }
}
