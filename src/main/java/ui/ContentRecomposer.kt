/*
 * Casts the first argument to Composer and the second to Number without using it, then passes the
 * stored manager and flag, plus ComposeEffectsKt.N(changedFlags or 1), to O_2.f.
 */
package ui

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import app.queue.ComposeEffectsKt

class ContentRecomposer(
    val selectionHandler: TextFieldSelectionManager,
    val show: Boolean,
    val changedFlags: Int
) : (Any, Any) -> Unit {
    override fun invoke(p0: Any, p1: Any) {
        val s: Composer = p0 as Composer
        (p1 as Number).toInt()
        val l = ComposeEffectsKt.N(changedFlags or 1)
        O_2.f(selectionHandler, show, s, l)
    }
}
