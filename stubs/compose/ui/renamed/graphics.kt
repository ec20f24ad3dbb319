/*
 * Stand-in for Compose UI graphics under the renamed package graphics: colour conversions and the
 * solid and linear-gradient brushes as plain values.
 */
package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object ColorConvertersKt {
    /** Color(argb as Long). */
    @JvmStatic fun fromLong(argb: Long): Long = Color.argb(argb.toInt())
    /** Color(rgb as Int), alpha 0 when not given. */
    @JvmStatic fun fromInt(argb: Int): Long = Color.argb(argb)
}

class SolidColor(val color: Long) : Brush()

/** Linear gradient through colors from start to end (packed offsets). */
class GradientBrush(val colors: List<Color>, val start: Long, val end: Long) : Brush()
