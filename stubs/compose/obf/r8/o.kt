/*
 * Stand-in for Compose foundation indication under R8 names (package o): Indication, the no-op
 * indication, the indication modifier, and the InsertTextAtCursor semantics lambda (the other text
 * field lambdas are in package ui).
 */
package o

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/** Indication: gives the instance that draws it for an interaction source. */
open class X_2 {
    open fun a(source: q.l_2, composer: Composer): Any = this
}

/** The indication that draws nothing. */
class A private constructor() : X_2() {
    companion object {
        @JvmField val c = A()
    }
}

/** IndicationModifier(instance). */
class a0_2(val instance: Any) : Modifier.Element

/** InsertTextAtCursor (editable, state, receiver, value); headless there is no text field to insert into, so it reports that nothing was done. */
class t0_2(val editable: Boolean, val state: ui.q0_2, val receiver: s0.j_2, val value: A0.B) : (AnnotatedString) -> Boolean {
    override fun invoke(text: AnnotatedString): Boolean = false
}
