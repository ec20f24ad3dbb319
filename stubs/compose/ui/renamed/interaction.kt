/*
 * Stand-in for Compose foundation interactions under the renamed package interaction: press and
 * release events and the flow they are emitted to.
 */
package interaction

/** PressInteraction.Press. */
open class PressEvent

/** PressInteraction.Release of a press. */
class ReleaseEvent(val press: PressEvent)

/** MutableInteractionSource: keeps what it was sent. */
class EventSink {
    val emitted = ArrayList<Any?>()
    fun tryEmit(event: Any?): Boolean { emitted.add(event); return true }
}
