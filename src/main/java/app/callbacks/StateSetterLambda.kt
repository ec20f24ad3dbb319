/*
 * Returns a no-argument callback whose kind picks one fixed action on a shared state: storing a
 * DeviceFilter, true, false or null, or reading the value.
 */
package app.callbacks

import androidx.compose.runtime.MutableState

/** Shared body of small state lambdas; [kind] selects what is done with [state]. */
class StateSetterLambda(
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Kinds 0 to 16 write and return Unit, and kinds 17 and 18 treat the value as a function.
        // Any other kind returns the value cast to Boolean, which throws if it holds null or a
        // non-Boolean.
        return when (kind) {
            0 -> {
                state.value = DeviceFilter.All
                Unit
            }
            1 -> {
                state.value = DeviceFilter.Active
                Unit
            }
            2 -> {
                state.value = DeviceFilter.Revoked
                Unit
            }
            3, 4, 7, 8, 10, 15 -> {
                state.value = true
                Unit
            }
            5, 6, 9, 11, 14, 16 -> {
                state.value = false
                Unit
            }
            12, 13 -> {
                state.value = null
                Unit
            }
            17 -> s.e_2(state.value as Function1<*, *>)
            18 -> (state.value as Function0<*>).invoke() as s.k_2
            else -> state.value as Boolean
        }
    }
}
