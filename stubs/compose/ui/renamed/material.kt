/*
 * Stand-in for Material 3 under its renamed (R8) facade names in package material: the compiled
 * button, card, surface, text, icon, chip, text-field and scaffold calls, forwarded to the
 * androidx.compose.material3 stand-ins; card colours and elevations as plain values.
 */
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.font.FontWeight

/** Card colours (container, content, disabled container, disabled content). */
class CardColors(
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val disabledContainerColor: Long,
    @JvmField val disabledContentColor: Long,
)

/** Card elevations (default, pressed, focused, hovered, dragged, disabled). */
class CardSpacing(
    val defaultElevation: Float, val pressedElevation: Float, val focusedElevation: Float,
    val hoveredElevation: Float, val draggedElevation: Float, val disabledElevation: Float,
)

object AppColorsLocal {
    @JvmField val key = LocalColorScheme

    /**
     * For a colour outside the scheme this gives onSurface, where Compose's contentColorFor falls
     * back to the current LocalContentColor.
     */
    @JvmStatic fun contentColorFor(color: Long, composer: Composer): Long =
        contentColorFor(color, composer.consume(LocalColorScheme))
}

object AppTypographyLocal {
    @JvmField val key = LocalTypography
}

/**
 * OutlinedButton here draws as the filled Button, while Material 3's OutlinedButton has a
 * transparent container and an outline border by default.
 */
object AppButtons {
    @JvmStatic fun cardColors(scheme: ColorScheme): CardColors =
        CardColors(scheme.surface, scheme.onSurface, scheme.surfaceVariant, scheme.onSurfaceVariant)

    @JvmStatic fun Card(modifier: Modifier?, shape: Any?, colors: CardColors?, elevation: CardSpacing?, border: BorderStroke?,
                        content: Any?, composer: Composer, changed: Int) =
        androidx.compose.material3.Card(modifier, shape, colors, elevation, border, content, composer, changed)

    /**
     * OutlinedButton (onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, content, composer, changed).
     * This R8 shape carries no defaults mask: the enabled slot is a placeholder for the default, so the button is enabled.
     */
    @JvmStatic fun OutlinedButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?,
                                  elevation: Any?, border: Any?, interactionSource: Any?, content: Any?, composer: Composer, changed: Int) =
        androidx.compose.material3.Button(onClick, modifier, true, shape, colors, elevation, border, interactionSource, content, composer, changed, 4)

    /** Button (onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, content, composer, changed, defaults). */
    @JvmStatic fun FilledButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?,
                                elevation: Any?, border: Any?, interactionSource: Any?, content: Any?, composer: Composer,
                                changed: Int, defaults: Int) =
        androidx.compose.material3.Button(onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, content, composer, changed, defaults)

    @JvmStatic fun IconButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
                              content: Any?, composer: Composer, changed: Int, defaults: Int) =
        androidx.compose.material3.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)
}

object AppDialog {
    @JvmStatic fun Chip(onClick: () -> Any?, label: Any?, modifier: Modifier?, enabled: Boolean, icon: Any?, shape: Any?,
                        colors: Any?, elevation: Any?, border: Any?, composer: Composer, changed: Int) =
        androidx.compose.material3.SuggestionChip(onClick, label, modifier, enabled, icon, shape, colors, elevation, border, composer, changed)
}

object AppIcon {
    @JvmStatic fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
                        composer: Composer, changed: Int, defaults: Int) =
        androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
}

object AppText {
    @JvmStatic fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = androidx.compose.material3.Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration,
        lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}

object AppTextField {
    @JvmStatic fun TextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, readOnly: Boolean, textStyle: TextStyle?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?, composer: Composer, changed: Int, changed1: Int,
    ) = androidx.compose.material3.TextField(value, onValueChange, modifier, readOnly, textStyle, label, placeholder, leadingIcon,
        trailingIcon, prefix, suffix, singleLine, maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1)
}

object AppSurface {
    @JvmStatic fun Surface(modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float,
                           shadowElevation: Float, border: BorderStroke?, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        androidx.compose.material3.Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content,
            composer, changed, defaults)
}

object AppScaffold {
    @JvmStatic fun Scaffold(modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
                            fabPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
                            content: Any?, composer: Composer, changed: Int) =
        androidx.compose.material3.Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition,
            containerColor, contentColor, contentWindowInsets, content, composer, changed)
}
