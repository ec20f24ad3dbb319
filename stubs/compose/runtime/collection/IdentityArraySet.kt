/*
 * Stand-in for Jetpack Compose's androidx.compose.runtime.collection.IdentityArraySet: a set
 * compared by identity, kept in a backing array read up to size.
 */
package androidx.compose.runtime.collection

class IdentityArraySet<T : Any> : AbstractSet<T>() {
    var values: Array<Any?> = arrayOfNulls(16)
        private set
    override var size: Int = 0
        private set

    fun add(value: T): Boolean {
        // A linear scan; Compose keeps values sorted by identity hash.
        for (i in 0 until size) if (values[i] === value) return false
        if (size == values.size) values = values.copyOf(size * 2)
        values[size++] = value
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<T> = (0 until size).map { values[it] as T }.iterator()
}
