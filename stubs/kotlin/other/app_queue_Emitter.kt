/*
 * Stand-in for a Jetpack Compose internal merged into SwitchLambda (kind 4), under the scrambled name
 * app.queue.Emitter: an emitter that takes one value.
 */
package app.queue

fun interface Emitter {
    fun emit(value: Any?)
}
