/*
 * Builds the bodies of the account and language dialogs and reruns the sign-in screen, with one
 * class serving all three through a kind fixed at construction. The two dialog kinds draw a padded
 * column holding a title, some rows and an outlined button. Kind 2 only forwards its captured view
 * models and analytics to showSignInScreen. The language dialog remembers one row callback per
 * tag, in a group keyed by that tag.
 */
package app.callbacks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.DevicesViewModel
import app.checkout.SignInViewModel
import app.font.FontWeight
import app.summary.CompanionSummary
import com.google.firebase.analytics.FirebaseAnalytics
import com.waveo.companion.R
import lambdas.LocaleCallback
import material.AppButtons
import material.AppText
import material.AppTypographyLocal
import resources.ResourceStrings

/**
 * Kind 0 is the account dialog's content, kind 1 the language dialog's content, and kind 2 the
 * restart lambda of showSignInScreen; first, second and third are cast to what that kind needs.
 */
class CompanionLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    /** Account dialog: the name, the account id and the formatted expiry, then Close. */
    constructor(summary: CompanionSummary, expiryText: String, onDismiss: () -> Unit, kind: Int) :
        this(kind, summary, expiryText, onDismiss, 0)

    /** Language dialog: one row per offered language, the current one checked, then Cancel. */
    constructor(language: String, onLanguageSelected: LocaleCallback, onDismiss: () -> Unit) :
        this(1, language, onLanguageSelected, onDismiss, 0)

    /**
     * invoke reruns showSignInScreen only when kind is 2, so callers pass 2 here together with the
     * flags of the call being captured.
     */
    constructor(
        viewModel: SignInViewModel,
        devices: DevicesViewModel,
        analytics: FirebaseAnalytics,
        changed: Int,
        kind: Int,
    ) : this(kind, viewModel, devices, analytics, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The rerun path comes before the skip check, so a restart always recomposes
        // showSignInScreen with the force bit added to its captured flags.
        if (kind == 2) {
            showSignInScreen(
                first as SignInViewModel, second as DevicesViewModel, third as FirebaseAnalytics, composer,
                updateChangedFlags(this.changed or 1),
            )
            return
        }
        // When Compose reports nothing changed and allows skipping, the previously drawn dialog
        // content is kept.
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        val fill = Modifier.INSTANCE.fillMaxWidth(1.0f)
        // Both dialogs use the titleMedium style read from the app's typography local.
        val titleStyle = (composer.consume(AppTypographyLocal.key) as Typography).titleMedium
        // The body is a start-aligned column padded by 20 with 12 between its items.
        contentColumn(composer, fill.padding(20.dp), 12f, false) {
            if (kind == 0) {
                composer.startReplaceableGroup(-1125391436)
                val summary = first as CompanionSummary
                AppText.Text(
                    ResourceStrings.stringResource(R.string.account_dialog_title, composer), null, 0L, 0L,
                    FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502,
                )
                // The name row has its own group because it appears only when the account has a
                // display name; the group keeps later slots aligned when the row comes and goes.
                composer.startReplaceableGroup(-1125391257)
                val name = summary.displayName
                if (name != null) {
                    showTitleSubtitle(ResourceStrings.stringResource(R.string.account_name_label, composer), name, false, composer, 0, 4)
                }
                composer.endReplaceableGroup()
                showTitleSubtitle(
                    ResourceStrings.stringResource(R.string.account_id_label, composer), summary.accountId, true, composer, 0, 0,
                )
                // second holds the expiry text already formatted by the caller; this class does no
                // formatting.
                showTitleSubtitle(
                    ResourceStrings.stringResource(R.string.account_expiry_label, composer), second as String, false,
                    composer, 0, 4,
                )
                // Close runs the dismiss callback captured as third.
                AppButtons.OutlinedButton(
                    third as () -> Unit, fill, false, null, null, null, null, null, ComposeKeys.slotH, composer, 0x30000000,
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1125390611)
                val language = first as String
                val onLanguageSelected = second as LocaleCallback
                val onDismiss = third as () -> Unit
                AppText.Text(
                    ResourceStrings.stringResource(R.string.language_dialog_title, composer), null, 0L, 0L,
                    FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502,
                )
                // LANGUAGE_TAGS starts with the blank tag, so the system-language row comes first,
                // and a blank current language checks that row.
                for (tag in LANGUAGE_TAGS) {
                    // Keying the group by the tag's hash makes the remembered callback follow its
                    // language rather than its position.
                    composer.startReplaceableGroup(tag.hashCode())
                    // A row saves its language and then closes the dialog; the rows are kept
                    // while the callbacks stay the same.
                    val rowChanged = composer.changedInstance(onLanguageSelected) or composer.changedInstance(onDismiss)
                    var select = composer.rememberedValue()
                    if (rowChanged || select == Composer.EMPTY) {
                        select = PremiumActionLambda(onLanguageSelected, tag, onDismiss, 2)
                        composer.updateRememberedValue(select)
                    }
                    // Only the row whose tag equals language is checked; if language is not among
                    // the tags, no row is checked.
                    showLanguageItem(tag, tag == language, select as () -> Unit, composer, 0)
                    composer.endReplaceableGroup()
                }
                AppButtons.OutlinedButton(
                    onDismiss, fill, false, null, null, null, null, null, ComposeKeys.slotZ, composer, 0x30000000,
                )
                composer.endReplaceableGroup()
            }
        }
    }

    companion object {
        /** The languages the dialog offers: the blank tag (the system language), then those the app ships strings for. */
        val LANGUAGE_TAGS = listOf("") + language.LocaleHelper.SHIPPED_LANGUAGES
    }
}
