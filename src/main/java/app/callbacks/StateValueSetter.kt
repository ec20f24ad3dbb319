package app.callbacks

import androidx.compose.runtime.MutableState

/**
 * Writes each value it is called with into [state]: the search query (kind 0), the device picked
 * for renaming (kind 1) or for revoking (kind 2), the text of a dialog's field (kind 3). The
 * kinds share one body.
 */
class StateValueSetter(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Nothing is checked: null and repeated values are written as given.
        state.value = value
    }
}
