/* Stand-in for Compose UI's TypefaceSpan under its R8 name: applies a Typeface to the text it covers. */
package x0

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class b_2(val typeface: Typeface, val kind: Int) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) { paint.typeface = typeface }
    override fun updateMeasureState(paint: TextPaint) { paint.typeface = typeface }
}
