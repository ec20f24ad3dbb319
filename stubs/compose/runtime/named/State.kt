/*
 * Stand-in for Compose runtime holders as renamed in the app (state.*), used by disposal actions:
 * a registry of pending values, a slot with a current value, and a stack of entries.
 */
package state

class StateRegistry {
    @JvmField val pending = ArrayList<Any?>()
}

class StateSlot {
    @JvmField var current: Any? = null
}

class StateStack {
    class Entries : ArrayList<Any?>() {
        fun count(): Int = size
    }

    @JvmField val entries = Entries()
    fun pop(): Any? = entries.removeAt(entries.size - 1)
}
