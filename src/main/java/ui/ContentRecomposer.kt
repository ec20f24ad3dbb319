package ui

import F.o_2
import app.billing.I_2

/**
 * Re-invokes the composable with the captured arguments; the incoming second argument is converted
 * but not used.
 */
class ContentRecomposer(
    val selectionHandler: I_2,
    val show: Boolean,
    val changedFlags: Int
) : (Any, Any) -> Unit {
    override fun invoke(p0: Any, p1: Any) {
        val s: o_2 = p0 as o_2
        (p1 as Number).toInt()
        // Sets the lowest bit of changedFlags before passing them on, so the call is marked as
        // forced.
        val l = F.q_2.N(changedFlags or 1)
        O_2.f(selectionHandler, show, s, l)
    }
}
