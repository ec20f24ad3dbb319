/*
 * Picks one of two panes for the narrow layout from the Boolean target that AnimatedContent hands
 * in: the code list or the selected code's detail. Each branch opens its own replaceable group
 * with its own key and remembers its callbacks in a fixed order, so slot reads line up with the
 * earlier writes on every recomposition. The list pane sets detailState to true when a code is
 * picked, and the detail pane passes setters for the rename and remove targets down to
 * showCompanionDetails.
 */
package app.callbacks

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.checkout.CodesUiState
import app.zaldevel.PremiumCode

/**
 * Content of the narrow layout's AnimatedContent: with false the code list, where picking a code
 * also opens its detail; with true the detail of the selected code with its devices.
 */
class CompactCodeContent(
    private val uiState: CodesUiState,
    private val detailState: MutableState<Boolean>,
    private val onSelect: (PremiumCode) -> Unit,
    private val renameTarget: MutableState<Any?>,
    private val removeTarget: MutableState<Any?>,
    private val onCopied: () -> Unit,
    private val renameDialog: MutableState<Any?>,
) : (Any?, Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, target: Any?, composer: Composer, changed: Int) {
        val fill = Modifier.fillMaxSize()
        if (!(target as Boolean)) {
            composer.startReplaceableGroup(-1912373062)
            // The remembered lambda is rebuilt only when onSelect is a different instance or
            // detailState changes; otherwise the same instance goes down, so showCompanionContent
            // sees an unchanged argument.
            val invalid = composer.changedInstance(onSelect) or composer.changed(detailState)
            var selectAndOpen = composer.rememberedValue()
            if (invalid || selectAndOpen == Composer.EMPTY) {
                // Picking a code from the list also sets detailState to true, which is what moves
                // AnimatedContent to the detail branch.
                selectAndOpen = { code: PremiumCode ->
                    onSelect(code)
                    detailState.value = true
                }
                composer.updateRememberedValue(selectAndOpen)
            }
            // openRename depends only on renameDialog, so a new onSelect does not rebuild it.
            val dialogChanged = composer.changed(renameDialog)
            var openRename = composer.rememberedValue()
            if (dialogChanged || openRename == Composer.EMPTY) {
                openRename = StateSetterLambda(renameDialog, 10)
                composer.updateRememberedValue(openRename)
            }
            showCompanionContent(
                uiState, selectAndOpen as (PremiumCode) -> Unit, onCopied, openRename as () -> Unit, true, fill,
                composer, 0,
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1912372459)
            val detailChanged = composer.changed(detailState)
            var back = composer.rememberedValue()
            if (detailChanged || back == Composer.EMPTY) {
                back = StateSetterLambda(detailState as MutableState<Any?>, 9)
                composer.updateRememberedValue(back)
            }
            // Both setters sit in a nested group and are created only when their slot is still
            // empty, with no change check, so they keep the holders they captured first.
            composer.startReplaceableGroup(-1912372247)
            var renameSetter = composer.rememberedValue()
            if (renameSetter == Composer.EMPTY) {
                renameSetter = StateValueSetter(renameTarget, 1)
                composer.updateRememberedValue(renameSetter)
            }
            var removeSetter = composer.rememberedValue()
            if (removeSetter == Composer.EMPTY) {
                removeSetter = StateValueSetter(removeTarget, 2)
                composer.updateRememberedValue(removeSetter)
            }
            composer.endReplaceableGroup()
            showCompanionDetails(
                uiState, back as () -> Unit, SelectionCallback(uiState, onSelect, 1),
                renameSetter as (Any?) -> Unit, removeSetter as (Any?) -> Unit, fill, composer, 0,
            )
            composer.endReplaceableGroup()
        }
    }
}
