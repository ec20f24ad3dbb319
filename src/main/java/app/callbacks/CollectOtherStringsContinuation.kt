/*
 * Collects the devices view model's message events for as long as the launching coroutine runs,
 * showing each one as a snackbar through a kind-1 StringResourceCollector.
 */
package app.callbacks

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.checkout.DevicesViewModel
import kotlinx.coroutines.CoroutineScope

class CollectOtherStringsContinuation(
    private val viewModel: DevicesViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.messageEvents.collect(StringResourceCollector(snackbarHostState, context, 1))
    }
}
