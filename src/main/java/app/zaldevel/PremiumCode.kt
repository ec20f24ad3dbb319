/*
 * Holds one premium access code as read from the server; every field except code may be null.
 */
package app.zaldevel

data class PremiumCode(
    val code: String,
    val label: String?,
    val issuedAtMillis: Long?,
    val purchaseToken: String?,
    val activationCount: Int?,
    val maxActivations: Int?,
    val provider: String?,
) {
    fun withLabel(label: String?): PremiumCode =
        copy(label = label)
}
