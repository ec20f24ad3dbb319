/*
 * Stand-in for Compose foundation text-field internals under the renamed package ui (the package of
 * ui/ScreenConfigurator.kt): the semantics actions of a text field and the press/state callbacks.
 * Headless there is no text layout or selection, so each action reports that it did nothing.
 */
package ui

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer

/** Called with true while pressed. */
fun interface PressListener {
    fun invoke(pressed: Boolean)
}

/** Receives collected states. */
fun interface StateConsumer {
    fun accept(value: Any?)
}

/** LegacyTextFieldState. */
open class q0_2

/** onImeAction (state, imeOptions). */
class n_2(val state: q0_2, val imeOptions: Any?) : () -> Boolean {
    override fun invoke(): Boolean = false
}

/** getTextLayoutResult (state, kind). */
class r_2(val state: q0_2, val kind: Int) : (Any?) -> Boolean {
    override fun invoke(results: Any?): Boolean = false
}

/** paste / longClick / copy / cut (manager, kind). */
class v_2(val manager: TextFieldSelectionManager, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = false
}

/** setText (editable, state, receiver). */
class w_2(val editable: Boolean, val state: q0_2, val receiver: Any?) : (Any?) -> Boolean {
    override fun invoke(text: Any?): Boolean = false
}

/** setSelection (mapping, editable, value, manager, state). */
class x_2(val mapping: Any?, val editable: Boolean, val value: Any?, val manager: TextFieldSelectionManager, val state: q0_2) :
    (Any?, Any?, Any?) -> Boolean {
    override fun invoke(start: Any?, end: Any?, relative: Any?): Boolean = false
}

/** SelectionToolbarAndHandles(manager, show, composer, changed); headless nothing to draw. */
object O_2 {
    @JvmStatic fun f(manager: TextFieldSelectionManager, show: Boolean, composer: Composer, changed: Int) {
        manager.showToolbar = show
    }
}
