/*
 * Stand-in for Jetpack Compose graphics (androidx.compose.ui.graphics): colours as packed Longs
 * (ARGB in the high 32 bits) boxed by Color, brushes and the graphics-layer modifier as plain values.
 */
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.ValueElement

class Color(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is Color && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = "Color(#%08X)".format((value ushr 32).toInt())

    companion object {
        @JvmField val Black: Color = Color(argb(0xFF000000.toInt()))
        /** The "no colour given" value. */
        @JvmField val Unspecified: Long = 16L

        @JvmStatic fun argb(argb: Int): Long = argb.toLong() shl 32
        /** The colour with its alpha replaced. */
        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long {
            if (color == Unspecified) return color
            val argb = (color ushr 32).toInt()
            val a = (alpha.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
            return argb((argb and 0x00FFFFFF) or (a shl 24))
        }
    }
}

/** Something a shape is filled with. */
abstract class Brush

/** graphicsLayer and friends (R8-renamed facade). */
object a_2 {
    /** graphicsLayer(scaleX, scaleY, alpha, translationX, shape, clip, defaults). */
    @JvmStatic fun b(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float,
                     shape: Any?, clip: Boolean, defaults: Int): Modifier =
        modifier.then(ValueElement("graphicsLayer", scaleX, scaleY))
}
