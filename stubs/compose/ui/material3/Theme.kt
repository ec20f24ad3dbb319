/*
 * Stand-in for Material 3 theming (androidx.compose.material3): colour scheme and typography as
 * plain values (colours as packed Longs, as compiled callers pass them), their composition locals
 * and MaterialTheme accessors.
 */
package androidx.compose.material3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.font.FontWeight

class ColorScheme(
    @JvmField val primary: Long,
    @JvmField val primaryContainer: Long,
    @JvmField val background: Long,
    @JvmField val onBackground: Long,
    @JvmField val surface: Long,
    @JvmField val onSurface: Long,
    @JvmField val surfaceVariant: Long,
    @JvmField val onSurfaceVariant: Long,
    @JvmField val outlineVariant: Long,
) {
    /** primary and onSurfaceVariant under their R8 field names (ColorScheme). */
    val a: Long get() = primary
    val s: Long get() = onSurfaceVariant
}

fun lightColorScheme(): ColorScheme = ColorScheme(
    primary = Color.argb(0xFF6750A4.toInt()),
    primaryContainer = Color.argb(0xFFEADDFF.toInt()),
    background = Color.argb(0xFFFFFBFE.toInt()),
    onBackground = Color.argb(0xFF1C1B1F.toInt()),
    surface = Color.argb(0xFFFFFBFE.toInt()),
    onSurface = Color.argb(0xFF1C1B1F.toInt()),
    surfaceVariant = Color.argb(0xFFE7E0EC.toInt()),
    onSurfaceVariant = Color.argb(0xFF49454F.toInt()),
    outlineVariant = Color.argb(0xFFCAC4D0.toInt()),
)

class Typography {
    @JvmField val titleMedium = TextStyle(16f, FontWeight.Medium)
    @JvmField val titleSmall = TextStyle(14f, FontWeight.Medium)
    @JvmField val bodyMedium = TextStyle(14f)
    @JvmField val bodySmall = TextStyle(12f)
    @JvmField val labelLarge = TextStyle(14f, FontWeight.Medium)
    @JvmField val labelMedium = TextStyle(12f, FontWeight.Medium)
    @JvmField val labelSmall = TextStyle(11f, FontWeight.Medium)

    /** titleMedium and bodyMedium under their R8 field names (Typography). */
    val h: TextStyle get() = titleMedium
    val k: TextStyle get() = bodyMedium
}

@JvmField val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { lightColorScheme() }
@JvmField val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }

object MaterialTheme {
    val colorScheme: ColorScheme get() = currentComposer.consume(LocalColorScheme)
    val typography: Typography get() = currentComposer.consume(LocalTypography)
}

/** The content colour that goes on [color]: the matching "on" colour of the scheme. */
fun contentColorFor(color: Long, scheme: ColorScheme): Long = when (color) {
    scheme.background -> scheme.onBackground
    // Here surfaceVariant gives onSurface, as any colour outside the scheme does. Material 3 gives
    // onSurfaceVariant for surfaceVariant, and no scheme colour for one it does not hold.
    scheme.surface, scheme.surfaceVariant -> scheme.onSurface
    else -> scheme.onSurface
}

@RequiresOptIn
annotation class ExperimentalMaterial3Api

@JvmInline
value class FabPosition(val value: Int)
