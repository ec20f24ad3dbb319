package app.summary

/**
 * The signed-in account as the screens show it: its id, its name and when the sign-in session
 * expires (epoch milliseconds, null when unknown).
 */
data class CompanionSummary(
    val accountId: String,
    val displayName: String?,
    val expiresAt: Long?,
)
