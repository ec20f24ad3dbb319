/* Stand-in for Compose UI subcompose bookkeeping as compiled into the app: slot index and its entries. */
package app.measure

/** A composed slot that can be disposed. */
open class Entry {
    var disposed: Boolean = false

    fun dispose() { disposed = true }
}

/** A pointer event passed to listeners. */
open class Event

/** The active slot keys ([index]) of which the first [size] are in use. */
class Store {
    val index: MutableList<Any?> = mutableListOf()
    var size: Int = 0
}
