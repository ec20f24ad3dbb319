package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Restart lambda of showLanguageItem, one row of the language dialog. */
class LanguageRestart(
    private val tag: String,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The re-call uses the first call's flags with bit 0 forced on; the flags passed in are
     * ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        showLanguageItem(tag, selected, onClick, composer, updateChangedFlags(this.changed or 1))
    }
}
