package app.callbacks

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import material.AppText
import material.AppTypographyLocal

/**
 * A one-line text slot: the label of the status chip (kind 0) or of a dialog's text field
 * (kind 1).
 */
class ChipLabel(
    private val label: String,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the flags show no change and the composer is skipping, the label is not redrawn.
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The styles come from the composition local, so the label follows the theme.
            val typography = composer.consume(AppTypographyLocal.key) as Typography
            // The chip uses the small label style; the field label keeps the body style.
            val style = if (kind == 0) typography.labelSmall else typography.bodySmall
            AppText.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, style, composer, 0, 3120, 55290)
        }
    }
}
