/*
 * Routes lifecycle events to one of three behaviours picked by id, casting the two untyped
 * constructor values to whatever that branch needs, so a mismatched id and value pairing fails
 * with ClassCastException at the first event.
 */
package app.callbacks

import android.app.Activity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.back.BackInvokerApi
import app.checkout.DevicesViewModel
import app.events.EventEntry
import app.events.EventRegistry
import app.queue.ObservableState
import app.signin.SignInUiState

class LifecycleObserverAdapter(
    val id: Int,
    val first: Any?,
    val second: Any?
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        // Id 0 refreshes device access on resume, id 1 unregisters an event entry on destroy, and
        // every other id wires the back dispatcher on create.
        when (id) {
            0 -> {
                val mainViewModel = second as ObservableState
                if ((event == Lifecycle.Event.ON_RESUME) && (mainViewModel.value as SignInUiState).summary != null) {
                    (first as DevicesViewModel).refreshAccess()
                }
            }
            1 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (first as EventRegistry).remove(second as EventEntry)
                } else {
                    val eventRegistry = first as EventRegistry
                }
            }
            else -> {
                val self = first as OnBackPressedDispatcher
                val owner = second as Activity
                if (event == Lifecycle.Event.ON_CREATE) {
                    // The invoker is assigned first so that the registration update that follows
                    // runs with the activity's invoker already in place.
                    self.invoker = BackInvokerApi.INSTANCE.dispatcherOf(owner)
                    self.updateRegistration(self.hasCallbacks)
                }
            }
        }
    }
}
