/*
 * Starts a premium checkout from the given activity, tagged with the device's default language,
 * and reports the outcome through mutableState and eventFlow. isPurchasing is set before the
 * attempt and cleared on success and failure alike, because runCatching sends any exception thrown
 * while starting the checkout down the failure path.
 */
package app.checkout

import android.app.Activity
import android.util.Log
import app.callbacks.DeviceEvent
import java.util.Locale
import kotlinx.coroutines.flow.update

internal suspend fun DevicesViewModel.CheckoutLauncher(
    activity: Activity,
) {
    mutableState.update {
        it.copy(isPurchasing = true)
    }
    runCatching {
        // toLanguageTag yields a tag such as "en-US".
        val language = Locale.getDefault().toLanguageTag()
        premiumCheckoutRepository.startCheckout(activity, language)
    }.onSuccess { checkout ->
        Log.d("NovaraCodes", "Viva checkout opened orderCode=${checkout.orderCode}")
        mutableState.update {
            it.copy(isPurchasing = false)
        }
        eventFlow.emit(DeviceEvent.PurchaseSuccess)
        // Recovery runs only after PurchaseSuccess has been emitted, and with emitErrors = false.
        recoverMobileLifetimeAccess(emitErrors = false)
    }.onFailure { error ->
        Log.w("NovaraCodes", "Checkout launch failed", error)
        mutableState.update {
            it.copy(isPurchasing = false)
        }
        eventFlow.emit(DeviceEvent.PurchaseUnavailable)
    }
}
