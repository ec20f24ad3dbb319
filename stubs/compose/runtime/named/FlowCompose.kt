/*
 * Stand-in for the R8-merged static bag flows.FlowCompose: Compose runtime's collectAsState on a
 * StateFlow and androidx.activity.compose's BackHandler.
 */
package flows

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.disposableEffect
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.StateFlow

object FlowCompose {
    /** A state that follows flow; each new value recomposes the host. */
    fun collectAsState(flow: StateFlow<*>, composer: Composer): app.queue.ObservableState = composer.collectAsState(flow)

    /** While enabled, a back press calls the latest onBack instead of the default back behaviour. */
    fun BackHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int) {
        composer.startReplaceableGroup(-361453782)
        val latest = composer.rememberUpdatedState(onBack)
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = object : OnBackPressedCallback(enabled) {
                @Suppress("UNCHECKED_CAST")
                override fun handleOnBackPressed() = (latest.value as () -> Unit).invoke()
            }
            composer.updateRememberedValue(remembered)
        }
        val callback = remembered as OnBackPressedCallback
        callback.isEnabled = enabled
        val dispatcher = LocalOnBackPressedDispatcherOwner.current(composer)?.onBackPressedDispatcher
            ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
        // Added without a lifecycle owner; androidx BackHandler also keys on LocalLifecycleOwner
        // and registers with it.
        composer.disposableEffect(arrayOf(dispatcher)) { _: Any? ->
            dispatcher.addCallback(callback)
            object : runtime.DisposeAction {
                override fun run() = callback.remove()
            }
        }
        composer.endReplaceableGroup()
    }
}
