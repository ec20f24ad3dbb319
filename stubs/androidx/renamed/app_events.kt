/*
 * Stand-in for an AndroidX registry of lifecycle-bound entries under the scrambled package app.events
 * (LifecycleObserverAdapter removes an entry when its owner is destroyed): plain, it holds its entries.
 */
package app.events

interface EventEntry

class EventRegistry {
    @JvmField val entries: MutableList<EventEntry> = ArrayList()

    fun remove(entry: EventEntry) {
        entries.remove(entry)
    }
}
