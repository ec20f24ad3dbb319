/*
 * Stand-in for Compose UI's lookup of per-pointer-input-scope state under the renamed package scopes, as
 * app.billing.LifecycleFlowCollector calls it: each input scope gets its own state holder, kept while the
 * scope lives.
 */
package scopes

import pointer.InputScope
import states.StateHolder
import java.util.WeakHashMap

object ScopeLookup {
    class Entry {
        val state = StateHolder()
    }

    private val entries = WeakHashMap<InputScope, Entry>()

    @Synchronized
    fun find(scope: InputScope): Entry = entries.getOrPut(scope) { Entry() }
}
