/*
 * Draws the body of the revoke confirmation dialog and also acts as the rerun holder of
 * showWrappedSection, both sharing one pair of dismiss and confirm callbacks. The constructor
 * chosen decides the kind. The two-argument form builds dialog content with zero flags, and the
 * three-argument form captures the flags of a showWrappedSection call.
 */
package app.callbacks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.font.FontWeight
import com.waveo.companion.R
import layout.FillModifierKt
import material.AppButtons
import material.AppColorsLocal
import material.AppText
import material.AppTypographyLocal
import resources.ResourceStrings

/**
 * The revoke confirmation: kind 0 is the dialog's content (title, message, Cancel and Revoke),
 * kind 1 the restart lambda of showWrappedSection.
 */
class ConfirmLambda private constructor(
    private val kind: Int,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    constructor(onDismiss: () -> Unit, onConfirm: () -> Unit) : this(0, onDismiss, onConfirm, 0)

    constructor(onDismiss: () -> Unit, onConfirm: () -> Unit, changed: Int) : this(1, onDismiss, onConfirm, changed)

    override fun invoke(composer: Composer, changed: Int) {
        // Rerun path: recomposes showWrappedSection with the captured flags plus the force bit,
        // ignoring the flags passed in.
        if (kind == 1) {
            showWrappedSection(onDismiss, onConfirm, composer, updateChangedFlags(this.changed or 1))
            return
        }
        // Skips drawing when Compose reports the content unchanged and allows skipping.
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        val fill = Modifier.INSTANCE.fillMaxWidth(1.0f)
        contentColumn(composer, fill.padding(20.dp), 12f, false) {
            val typography = composer.consume(AppTypographyLocal.key) as Typography
            AppText.Text(
                ResourceStrings.stringResource(R.string.revoke_dialog_title, composer), null, 0L, 0L,
                FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, typography.titleMedium, composer, 196608, 0, 65502,
            )
            // The message takes onSurfaceVariant from the app's color scheme, which sets it apart
            // from the title.
            AppText.Text(
                ResourceStrings.stringResource(R.string.revoke_dialog_message, composer), null,
                (composer.consume(AppColorsLocal.key) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, typography.bodyMedium, composer, 0, 0, 65530,
            )
            // Cancel and Revoke share the row's width through weightFill. Cancel is outlined,
            // comes first and runs onDismiss; Revoke is filled and runs onConfirm.
            contentRow(composer, fill, 8f) {
                AppButtons.OutlinedButton(
                    onDismiss, FillModifierKt.weightFill(), false, null, null, null, null, null, ComposeKeys.slotX,
                    composer, 0x30000000,
                )
                AppButtons.FilledButton(
                    onConfirm, FillModifierKt.weightFill(), true, null, null, null, null, null, ComposeKeys.slotY,
                    composer, 0x30000000, 504,
                )
            }
        }
    }
}
