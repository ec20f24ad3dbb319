/*
 * Stand-in for two Jetpack Compose animation internals under the scrambled package app.animation that a merged lambda
 * (SwitchLambda kind 22) uses: a Field with its observed state and raw value, and Lookup.convert,
 * which hands the raw value on unchanged. Plain.
 */
package app.animation

import kotlinx.coroutines.flow.StateFlow

class Field(val state: StateFlow<Any?>, val rawValue: Any?)

object Lookup {
    @JvmStatic
    fun convert(raw: Any?): Any? = raw
}
