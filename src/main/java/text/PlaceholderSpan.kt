/*
 * A ReplacementSpan that draws nothing and reports the paint's font metrics for its line. getSize
 * must run first: it sets laidOut, copies fontMetrics from the paint, computes the pixel sizes and
 * writes ascent, descent, leading, top and bottom into the layout's fm. Only after that can height
 * and the returned size be read.
 */
package text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

internal class PlaceholderSpan : ReplacementSpan() {
    lateinit var fontMetrics: Paint.FontMetricsInt

    val height: Int
        get() {
            // Reading height before any getSize call throws IllegalStateException.
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return descentPx
        }

    private var ascentPx: Int = 0
    private var descentPx: Int = 0
    private var laidOut = false

    override fun draw(
        p0: Canvas,
        p1: CharSequence,
        p2: Int,
        p3: Int,
        p4: Float,
        p5: Int,
        p6: Int,
        p7: Int,
        p8: Paint
    ) {
        return
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        laidOut = true

        paint.apply {
            // The text size is read but not used for the placeholder size
            textSize
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            this@PlaceholderSpan.fontMetrics = getFontMetricsInt()
            // require throws IllegalArgumentException when descent is not below ascent, meaning a
            // zero or negative line height.
            require(this@PlaceholderSpan.fontMetrics.descent > this@PlaceholderSpan.fontMetrics.ascent) {
                "Invalid fontMetrics: line height can not be negative."
            }

            ascentPx = ceil(0F).toInt()
            descentPx = ceil(0F).toInt()
        }

        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading

            if (fm.ascent > -height)
                fm.ascent = -height

            // top and bottom are widened so they still enclose the possibly adjusted ascent and
            // the copied descent.
            fm.top = min(fontMetrics.top, fm.ascent)
            fm.bottom = max(fontMetrics.bottom, fm.descent)
        }

        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return ascentPx
    }
}
