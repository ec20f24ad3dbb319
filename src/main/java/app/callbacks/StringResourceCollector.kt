/*
 * Shows each DeviceEvent from a flow as a snackbar with its messageRes text. emit suspends until
 * that snackbar is dismissed, so events queue and appear one at a time.
 */
package app.callbacks

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

class StringResourceCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val kind: Int,
) : FlowCollector<DeviceEvent> {
    override suspend fun emit(event: DeviceEvent) {
        when (kind) {
            0 -> snackbarHostState.showSnackbar(context.getString(event.messageRes))
            else -> snackbarHostState.showSnackbar(context.getString(event.messageRes))
        }
    }
}
