/*
 * Stand-in for androidx.lifecycle.viewmodel.CreationExtras (AndroidX, not served here): keyed values a
 * factory may read when it makes a view model. The empty one is extras.EmptyExtras.
 */
package androidx.lifecycle.viewmodel

abstract class CreationExtras {
    internal val map: MutableMap<Key<*>, Any?> = LinkedHashMap()

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>): T? = map[key] as T?

    interface Key<T>
}
