/*
 * Stand-in for a Compose UI lookup of per-input-scope state under the renamed package scopes (role
 * unclear from its one caller, app.billing.LifecycleFlowCollector): each input scope gets its own state
 * holder, kept while the scope lives.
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
