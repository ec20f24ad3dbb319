/*
 * Checks that PlaceholderSpan refuses to report height before measuring, then measures zero wide
 * and zero tall. It copies the paint's ascent, descent and leading into the given metrics and
 * widens top and bottom to cover them.
 */
package text

import android.graphics.Paint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaceholderSpanTest {
    @Test
    fun copiesPaintMetricsAndFailsBeforeLayout() {
        val span = PlaceholderSpan()
        // Before any getSize call, reading height throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { span.height }
        val paint = Paint().apply { textSize = 40f }
        val expected = paint.fontMetricsInt
        val fm = Paint.FontMetricsInt()
        assertEquals(0, span.getSize(paint, "text", 0, 4, fm))
        assertEquals(0, span.height)
        assertEquals(listOf(expected.ascent, expected.descent, expected.leading), listOf(fm.ascent, fm.descent, fm.leading))
        assertEquals(minOf(expected.top, fm.ascent), fm.top)
        assertEquals(maxOf(expected.bottom, fm.descent), fm.bottom)
    }
}
