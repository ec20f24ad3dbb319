package app.callbacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import app.checkout.CodesUiState
import app.zaldevel.PremiumCode

/**
 * Content of the lazy code list: one item per filtered code, keyed by the code, so a row keeps its
 * state when the filter moves it. Each item is a code row that keeps the code's place in the full
 * list for its title.
 */
class CodeListItems(
    private val filtered: List<*>,
    private val state: CodesUiState,
    private val onSelect: (PremiumCode) -> Unit,
    private val onAction: () -> Unit,
    private val onOpen: () -> Unit,
) : (LazyListScope) -> Unit, (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // There is one item per filtered entry. The key comes from ActionIcons.listHeader for the
        // index and entry, and !! throws if it is null. This object is also each item's content.
        scope.items(filtered.size, { index -> ActionIcons.listHeader.invoke(index, filtered[index])!! }, { null }, this)
    }

    /** One item: the code row at [index] of the filtered list. */
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Entries are IndexedValue, so entry.index is the place in the full list. A code filtered
        // to the first row but third overall still shows index 2.
        val entry = filtered[index] as IndexedValue<*>
        val code = entry.value as PremiumCode
        // Selection is matched on the code string, as in the eager list.
        val isSelected = state.selectedCode?.code == code.code
        // The remembered slots are read in a fixed order inside this group. Swapping the two reads
        // would hand each callback the other's value.
        composer.startReplaceableGroup(1725163154)
        // The select callback is rebuilt only when onSelect or the code changes.
        val invalid = composer.changedInstance(onSelect) or composer.changed(code)
        var select = composer.rememberedValue()
        if (invalid || select == Composer.EMPTY) {
            select = CodeSelect(onSelect, code, 0)
            composer.updateRememberedValue(select)
        }
        // open also depends on onOpen, so a change in any of the three rebuilds it.
        val openInvalid = invalid or composer.changedInstance(onOpen)
        var open = composer.rememberedValue()
        if (openInvalid || open == Composer.EMPTY) {
            open = CodeOpen(onSelect, code, onOpen, 0)
            composer.updateRememberedValue(open)
        }
        composer.endReplaceableGroup()
        showCompanionRow(code, entry.index, isSelected, select as () -> Unit, onAction, open as () -> Unit, composer, 0)
    }
}
