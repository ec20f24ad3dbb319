/* Stand-in for Compose UI text-span helpers under their R8 name (u3.a_2): the ellipsis paddings of a layout line. */
package u3

import android.graphics.Paint
import android.text.Layout

object a_2 {
    /** Right padding of an ellipsized line: the width the ellipsis leaves free at the line end (RTL lines). */
    @JvmStatic
    fun c(layout: Layout, line: Int, paint: Paint): Float {
        if (layout.getEllipsisCount(line) <= 0 || layout.getParagraphDirection(line) != Layout.DIR_RIGHT_TO_LEFT) return 0f
        return layout.width - layout.getLineRight(line)
    }

    /** Left padding of an ellipsized line (LTR lines): shifts it left by the space before the line start. */
    @JvmStatic
    fun d(layout: Layout, line: Int, paint: Paint): Float {
        if (layout.getEllipsisCount(line) <= 0 || layout.getParagraphDirection(line) != Layout.DIR_LEFT_TO_RIGHT) return 0f
        return -layout.getLineLeft(line)
    }
}
