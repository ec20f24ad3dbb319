/*
 * getLeadingMargin reports 0, so the span takes no width; drawLeadingMargin finds the line holding
 * start and, only when that is the layout's last line and it has ellipsized characters, translates
 * the canvas along x by the sum of two u3.a_2 values computed from the layout, line and paint.
 */
package text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import v0.u_2

/**
 * Shifts the last line of a layout by its ellipsis padding when that line is ellipsized.
 */
@Suppress("unused")
internal class EllipsisMarginSpan : LeadingMarginSpan {
    override fun getLeadingMargin(p0: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        c: Canvas?, p: Paint?, x: Int, dir: Int, top: Int,
        baseline: Int, bottom: Int, text: CharSequence?, start: Int,
        end: Int, first: Boolean, layout: Layout?
    ) {
        // Without a layout or paint nothing is shifted.
        if (layout == null || p == null) return
        val line = layout.getLineForOffset(start)
        if (line == layout.lineCount - 1) {
            u_2.a
            if (layout.getEllipsisCount(line) > 0) {
                val offset = u3.a_2.d(layout, line, p) + u3.a_2.c(layout, line, p)
                if (offset != 0f)
                    c!!.translate(offset, 0f)
            }
        }
    }
}
