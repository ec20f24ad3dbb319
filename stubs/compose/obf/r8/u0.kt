/* Stand-in for Compose UI text values under their R8 names (package u0): SpanStyle and TextRange. */
package u0

import androidx.compose.ui.text.font.FontFamily
import app.font.FontWeight

/** A FontStyle or FontSynthesis box around its Int value. */
class IntBox(@JvmField val a: Int)

/** SpanStyle: font weight, style, synthesis and family. */
class s_2(
    @JvmField val c: FontWeight? = null,
    @JvmField val d: IntBox? = null,
    @JvmField val e: IntBox? = null,
    @JvmField val f: FontFamily? = null,
)

/** TextRange: start in the upper and end in the lower 32 bits. */
class w_2(@JvmField val packed: Long) {
    companion object {
        /** True when the range is collapsed (start == end). */
        @JvmStatic fun b(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()
    }
}
