/*
 * Starts a hosted checkout. startCheckout asks createVivaOrder for an order on the IO dispatcher,
 * validates the reply, opens the checkout URL on the main dispatcher and returns the parsed
 * result. refreshAccess triggers settlement and ignores the reply. Nothing here catches failures,
 * so callers receive the exceptions.
 */
package app.zaldevel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.firebase.functions.FirebaseFunctions
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class VivaCheckoutService(
    private val functions: FirebaseFunctions
) {
    suspend fun startCheckout(
        activity: Activity,
        requestedLocale: String
    ): PremiumCheckoutResult {
        val result = withContext(Dispatchers.IO) {
            val callableResult = functions
                .getHttpsCallable("createVivaOrder")
                .call(Collections.singletonMap("locale", requestedLocale))
                .await()

            val raw = callableResult.data
            // A reply that is not a map is treated as empty, so it fails below with the missing
            // order code error.
            val payload = (raw as? Map<*, *>) ?: emptyMap<Any?, Any?>()
            // orderCode and checkoutUrl must be non-blank, or error throws IllegalStateException.
            // amountLabel is optional and becomes null when it is absent or blank.
            val orderCode = payload["orderCode"]?.toString()?.takeIf { it.isNotBlank() }
                ?: error("Missing Viva order code")
            val checkoutUrl = payload["checkoutUrl"]?.toString()?.takeIf { it.isNotBlank() }
                ?: error("Missing Viva checkout URL")

            PremiumCheckoutResult(
                orderCode = orderCode,
                checkoutUrl = checkoutUrl,
                amountLabel = payload["amountLabel"]?.toString()?.takeIf { it.isNotBlank() }
            )
        }

        // The checkout page opens only after both required fields have parsed, so an invalid reply
        // never starts an activity.
        withContext(Dispatchers.Main) {
            showCheckout(activity, result)
        }
        return result
    }

    /**
     * Opens the hosted checkout page for the person, in whatever app handles web links.
     */
    private fun showCheckout(activity: Activity, result: PremiumCheckoutResult) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(result.checkoutUrl)))
    }

    /** Asks the backend to settle the caller's checkout orders; each paid order issues its code. */
    suspend fun refreshAccess() {
        withContext(Dispatchers.IO) {
            functions.getHttpsCallable("settleVivaOrders").call(Collections.emptyMap<String, Any?>()).await()
        }
    }
}
