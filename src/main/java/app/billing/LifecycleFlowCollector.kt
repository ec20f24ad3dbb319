/*
 * Wraps the state found through ScopeLookup for the given input scope in a ControlledFlow. It
 * builds a LifecycleCollectTask bound to the lifecycle owner and hands it, with the scope, to
 * ScopeRunner.execute.
 */
package app.billing

import androidx.lifecycle.LifecycleOwner
import flows.ControlledFlow
import pointer.InputScope
import runner.ScopeRunner
import scopes.ScopeLookup
import states.StateHolder
import ui.StateConsumer

class LifecycleFlowCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val collector: StateConsumer
) {
    suspend fun collect(scope: InputScope) {
        val stateFlow: StateHolder = ScopeLookup.find(scope).state
        val controlledFlow = ControlledFlow(stateFlow)
        val result = LifecycleCollectTask(lifecycleOwner, controlledFlow, collector)
        ScopeRunner.execute(scope, result)
    }
}
