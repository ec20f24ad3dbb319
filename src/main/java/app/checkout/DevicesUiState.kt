/*
 * Holds the device list for one code and whether it is loading.
 */
package app.checkout

import app.zaldevel.PremiumDevice

data class DevicesUiState(
    val isLoading: Boolean = false,
    val devices: List<PremiumDevice> = emptyList(),
) {
    fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
