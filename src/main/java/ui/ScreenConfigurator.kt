/*
 * Fills the given s0.j_2 receiver for a text field. It records the displayed text and the
 * selection range, and marks the receiver when the field is not editable. It then registers
 * entries, built through s0.a_2, around handlers that capture the editable flag, state, value,
 * mapping, selection manager and focus handle.
 */
package ui

import A0.B
import A0.J_2
import B2.V_2
import androidx.compose.foundation.text.selection.TextFieldSelectionManager

class ScreenConfigurator(
    val displayedText: J_2,
    val textValue: B,
    val editable: Boolean,
    val inputOptions: A0.r_2,
    val state: q0_2,
    val mapping: A0.v_2,
    val selectionHandler: TextFieldSelectionManager,
    val focusHandle: V.j_2
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val receiver = p1 as s0.j_2
        s0.q_2.x.a(receiver, displayedText.a)
        val value = textValue
        val selection = value.b
        s0.q_2.y.a(receiver, u0.w_2(selection))
        if (!editable) {
            receiver.d(s0.q_2.i, Unit)
        }
        val currentState = state
        s0.s_2.c(receiver, r_2(currentState, 2))
        receiver.d(s0.i.h, s0.a_2(null, w_2(editable, currentState, receiver)))
        receiver.d(s0.i.l, s0.a_2(null, o.t0_2(editable, currentState, receiver, value)))
        receiver.d(s0.i.g, s0.a_2(null, x_2(mapping, editable, value, selectionHandler, currentState)))
        val d2 = n_2(currentState, inputOptions)
        receiver.d(s0.q_2.z, A0.q_2(1))
        receiver.d(s0.i.m, s0.a_2(null, d2))
        receiver.d(s0.i.b, s0.a_2(null, V_2(16, currentState, focusHandle)))
        // The v_2 entry with code 1 is always registered. Codes 2 and 3 need a non-collapsed
        // selection, and code 3 also needs editability. Code 0 needs only editability.
        receiver.d(s0.i.c, s0.a_2(null, v_2(selectionHandler, 1)))
        // Actions that need a non-collapsed selection
        if (!u0.w_2.b(selection)) {
            receiver.d(s0.i.n, s0.a_2(null, v_2(selectionHandler, 2)))
            if (editable) {
                receiver.d(s0.i.o, s0.a_2(null, v_2(selectionHandler, 3)))
            }
        }
        if (editable) {
            receiver.d(s0.i.p, s0.a_2(null, v_2(selectionHandler, 0)))
        }
    }
}
