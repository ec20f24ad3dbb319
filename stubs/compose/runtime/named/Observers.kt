/*
 * Stand-in for Compose runtime snapshot observers as renamed in the app (app.observers): an
 * observer that records committed snapshots and may pass them on to a callback.
 */
package app.observers

open class Snapshot

class Observer {
    val committed = ArrayList<Snapshot>()
    var commitCallback: Any? = null
    fun onCommit(snapshot: Snapshot) { committed.add(snapshot) }
}
