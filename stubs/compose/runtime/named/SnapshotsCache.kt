/*
 * Stand-in for a Compose runtime derived-state read cache as renamed in the app (app.snapshots.Cache):
 * per current entry, the values read under each key.
 */
package app.snapshots

import app.collections.SetHolder

class Cache {
    class Entry {
        var key: Any? = null
        var index: Int = 0
        var set: SetHolder? = null
        val map = HashMap<Any?, SetHolder>()
        /** Records value as read at index under key into set. */
        fun add(value: Any?, index: Int, key: Any?, set: SetHolder) {
            set.add(value)
            this.index = index + 1
            this.key = key
        }
    }

    @JvmField val lock = Any()
    var current: Entry = Entry()
}
