/*
 * Wraps the captured composable content in one styled surface: corners rounded by 16, the theme's
 * surface color at 0.98 alpha, and a border of width 1 in outlineVariant.
 */
package app.callbacks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import composables.ComposableLambda
import drawing.BackIconCache
import material.AppColorsLocal
import material.AppSurface
import shapes.CornerShapes

/**
 * Body of every dialog window (kind 1): a rounded surface of the full dialog width that holds
 * the dialog's own content.
 */
class DialogContent(
    private val content: ComposableLambda,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when Compose allows it and reports no change, keeping the surface drawn before.
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The colors come from the app's color scheme local, so the surface follows the
            // current theme.
            val colors = composer.consume(AppColorsLocal.key) as ColorScheme
            AppSurface.Surface(
                Modifier.INSTANCE.fillMaxWidth(1.0f),
                CornerShapes.rounded(16f),
                Color.withAlpha(0.98f, colors.surface),
                0L,
                6f,
                0.0f,
                BackIconCache.border(1f, colors.outlineVariant),
                content,
                composer,
                12607494,
                40,
            )
        }
    }
}
