/*
 * Carries a checkout's order code, its checkout URL and an optional amount label.
 */
package app.zaldevel

data class PremiumCheckoutResult(
    val orderCode: String,
    val checkoutUrl: String,
    val amountLabel: String?,
)
