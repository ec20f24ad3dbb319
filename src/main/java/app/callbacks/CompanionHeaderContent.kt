package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.checkout.CodesUiState
import app.summary.CompanionSummary

/**
 * Content of the header's AnimatedVisibility: the account header with its language and sign-out
 * icons and the refresh and buy buttons; buying is disabled while a checkout is being opened.
 */
class CompanionHeaderContent(
    private val summary: CompanionSummary,
    private val uiState: CodesUiState,
    private val onSignOut: () -> Unit,
    private val languageDialog: MutableState<Any?>,
    private val onPurchase: ActionCallback,
    private val onRefresh: () -> Unit,
) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // The remembered toggle sits in its own group, so its slot stays put.
        composer.startReplaceableGroup(-1563025871)
        // The language icon opens the dialog; the toggle is rebuilt only for a new state holder.
        val dialogChanged = composer.changed(languageDialog)
        var openLanguage = composer.rememberedValue()
        if (dialogChanged || openLanguage == Composer.EMPTY) {
            openLanguage = StateSetterLambda(languageDialog, 7)
            composer.updateRememberedValue(openLanguage)
        }
        composer.endReplaceableGroup()
        // The header is redrawn on every pass of this content; only the language toggle is kept
        // across passes.
        showCodeDetail(
            summary, uiState.isPurchasing, onSignOut, openLanguage as () -> Unit, onPurchase, onRefresh, composer, 0,
        )
    }
}
