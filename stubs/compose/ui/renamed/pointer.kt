/*
 * Stand-in for Compose pointer input under the renamed package pointer: pointer-event passes and the
 * input scope whose events are read in order.
 */
package pointer

import kotlinx.coroutines.channels.Channel

enum class EventPass { Initial, Main, Final }

/** Where pointer events of one node arrive; readEvents hands them out one by one. */
class InputScope {
    val events = Channel<Any?>(Channel.UNLIMITED)

    inner class EventScope {
        // Ignores pass, where Compose waits for an event in the given pass.
        suspend fun nextEvent(pass: EventPass): Any? = events.receive()
    }

    suspend fun <R> readEvents(block: suspend (EventScope) -> R): R = block(EventScope())
}
