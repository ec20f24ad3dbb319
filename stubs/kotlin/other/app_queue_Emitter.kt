/*
 * Stand-in for a toolkit emitter under the scrambled name app.queue.Emitter: takes one value.
 */
package app.queue

fun interface Emitter {
    fun emit(value: Any?)
}
