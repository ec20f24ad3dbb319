/*
 * Immutable state for the codes screen: the user summary, loading, refreshing and purchasing
 * flags, the code list, the selected code and nested device state, each with a default.
 */
package app.checkout

import app.summary.CompanionSummary
import app.zaldevel.PremiumCode

data class CodesUiState(
    val user: CompanionSummary? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isPurchasing: Boolean = false,
    val codes: List<PremiumCode> = emptyList(),
    @JvmField val selectedCode: PremiumCode? = null,
    val devices: DevicesUiState = DevicesUiState(),
)
