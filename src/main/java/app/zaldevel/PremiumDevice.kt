/*
 * Holds one linked device's details and derives a display label and a revoked flag from them.
 */
package app.zaldevel

data class PremiumDevice(
    val id: String,
    val name: String?,
    val platform: String,
    val clientApp: String?,
    val model: String?,
    val brand: String?,
    val status: String,
    val lastSeenAtMillis: Long?,
    val linkedAtMillis: Long?,
    val appVersion: String?,
    val osVersion: String?,
) {
    /**
     * A blank name falls back to model, then to id.
     */
    val displayName: String
        get() = name?.takeIf(String::isNotBlank)
            ?: model?.takeIf(String::isNotBlank)
            ?: id
    /**
     * The match ignores case, so "REVOKED" counts as revoked.
     */
    val isRevoked: Boolean
        get() = status.equals("revoked", ignoreCase = true)
}
