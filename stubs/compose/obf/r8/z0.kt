/*
 * Stand-in for Compose UI font resolution under R8 names (package z0): the FontFamily resolver
 * (android Typeface) and its fixed result.
 */
package z0

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import app.font.FontWeight

/** FontFamily.Resolver: resolves a family, weight, style (1 = italic) and synthesis to a Typeface. */
class e_2 {
    fun b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): Any {
        val base = if (family == FontFamily.Monospace) Typeface.MONOSPACE else Typeface.DEFAULT
        return q_2(Typeface.create(base, weight.weight, style == 1))
    }
}

/** TypefaceResult.Immutable: a fixed typeface. */
class q_2(@JvmField val a: Any)

