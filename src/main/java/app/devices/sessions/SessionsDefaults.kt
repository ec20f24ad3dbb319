/*
 * Holds default-value suppliers as lambdas, so each value is built on every call:
 * lightColorScheme() and Typography() give a fresh object each time they are invoked, not a shared
 * cached one.
 */
package app.devices.sessions

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SessionsDefaults {
    val colorsSupplier: () -> ColorScheme = { lightColorScheme() }
    val enabledSupplier: () -> Boolean = { true }
    val brushSupplier: () -> Color = { Color.Black }
    val dismissSupplier: () -> Boolean = { true }
    val nullSupplier: () -> Nothing? = { null }
    val stateSupplier: () -> Any = { D.N0_2() }
    val typographySupplier: () -> Dp = { 0.dp }
    val rippleSupplier: () -> Any = { E.r_2.a }
    val themeSupplier: () -> Typography = { Typography() }
}
