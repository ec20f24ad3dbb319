/*
 * Draws the sign-in card as a composable lambda. It reads the theme's typography and colors from
 * composition locals once, then stacks the logo, the title, the message and the button in one
 * padded column. The card's only action is the onSignIn callback, which goes straight to the
 * button as its click.
 */
package app.callbacks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.font.FontWeight
import app.signin.SignInUiState
import com.waveo.companion.R
import imaging.IconCache
import material.AppButtons
import material.AppColorsLocal
import material.AppText
import material.AppTypographyLocal
import resources.ResourceStrings
import scrolling.ScrollSupport

/**
 * Content of the sign-in surface (kind 0): the logo, the app's title, what signing in gives, and
 * the button that starts the Google sign-in through [onSignIn].
 */
class SignInCard(
    private val kind: Int,
    private val state: SignInUiState,
    private val onSignIn: ActionCallback,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The 0xb mask keeps bits 0, 1 and 3. For example, changed 2 gives 2, so the card is
        // skipped when the composer allows it, while changed 3 gives 3 and the card is drawn
        // again.
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        // base stays unsized for the logo, which gets a fixed size, while fill spans the full
        // width.
        val base = Modifier.INSTANCE
        val fill = base.fillMaxWidth(1.0f)
        // Both texts share this typography and these colors, so each local is consumed only once
        // per run.
        val typography = composer.consume(AppTypographyLocal.key) as Typography
        val colors = composer.consume(AppColorsLocal.key) as ColorScheme
        contentColumn(composer, fill.padding(24.dp), 14f, true) {
            // The logo is fixed at 56 dp, whatever the card's width.
            IconCache.Image(
                ScrollSupport.painterResource(2131099695, composer),
                ResourceStrings.stringResource(2131492980, composer),
                base.size(56.dp),
                null,
                composer,
                392,
                120,
            )
            // The title is drawn in onBackground and SemiBold titleMedium.
            AppText.Text(
                ResourceStrings.stringResource(R.string.sign_in_title, composer), null, colors.onBackground, 0L,
                FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, typography.titleMedium, composer, 196608, 0, 65498,
            )
            // The message is drawn a step below the title, in onSurfaceVariant and bodyMedium.
            AppText.Text(
                ResourceStrings.stringResource(R.string.sign_in_message, composer), null, colors.onSurfaceVariant, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, typography.bodyMedium, composer, 0, 0, 65530,
            )
            // The card is shown only while no one is signed in.
            AppButtons.FilledButton(
                onSignIn, fill.heightIn(min = 48.dp), true, null,
                null, null, null, null, ComposeKeys.slotB, composer, 0x30000000, 504,
            )
        }
    }
}
