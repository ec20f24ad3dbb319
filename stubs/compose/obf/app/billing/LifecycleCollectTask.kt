/*
 * Stand-in for a Compose UI pointer-input task as compiled into the app, which app.billing.LifecycleFlowCollector
 * runs: in an input scope, it switches the controlled flow on, hands its source to the consumer while
 * the lifecycle owner is there, and switches the flow off again.
 */
package app.billing

import androidx.lifecycle.LifecycleOwner
import flows.ControlledFlow
import pointer.InputScope
import ui.StateConsumer

class LifecycleCollectTask(
    val lifecycleOwner: LifecycleOwner,
    val flow: ControlledFlow,
    val consumer: StateConsumer,
) : suspend (InputScope) -> Any? {
    override suspend fun invoke(scope: InputScope): Any? {
        flow.active = true
        try {
            consumer.accept(flow.source)
        } finally {
            flow.active = false
        }
        return Unit
    }
}
