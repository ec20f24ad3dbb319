package app.collectors

import app.checkout.DevicesUiState
import app.checkout.DevicesViewModel
import app.summary.CompanionSummary
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collector of the signed-in account for the devices view model (kind 1, the only kind): each
 * account change resets the screen state and, while someone is signed in, refreshes their access.
 */
class ViewModelCollector(
    private val viewModel: DevicesViewModel,
    val kind: Int,
) : FlowCollector<CompanionSummary?> {
    override suspend fun emit(value: CompanionSummary?) {
        val user = value
        // For a signed-in account, the previous codes and selection stay until refreshAccess
        // replaces them.
        viewModel.mutableState.update {
            // Every auth emission resets both loading flags, so a refresh the user
            // change interrupted cannot leave a spinner running.
            it.copy(
                user = user,
                isRefreshing = false,
                isLoading = false,
                codes = if (user == null) emptyList() else it.codes,
                selectedCode = if (user == null) null else it.selectedCode,
                devices = if (user == null) DevicesUiState() else it.devices,
            )
        }
        // Only a signed-in account triggers refreshAccess. Sign-out just clears codes, selection
        // and devices.
        if (user != null) {
            viewModel.refreshAccess()
        }
    }
}
