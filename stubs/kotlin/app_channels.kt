/*
 * Stand-in for a kotlinx.coroutines channel's send side as the scrambled files call it
 * (app.channels.Channel.offer): offer hands on to trySend of the channel it wraps.
 */
package app.channels

import kotlinx.coroutines.channels.SendChannel

class Channel(private val channel: SendChannel<Any?>) {
    /**
     * A closed channel gives false here, unlike SendChannel.offer, which throws.
     */
    fun offer(element: Any?): Boolean = channel.trySend(element).isSuccess
}
