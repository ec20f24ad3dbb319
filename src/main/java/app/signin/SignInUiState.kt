package app.signin

import app.summary.CompanionSummary

/**
 * Sign-in screen state: the signed-in account, null while signed out.
 */
data class SignInUiState(
    val summary: CompanionSummary? = null,
)
