package app.callbacks

import android.app.Activity
import app.checkout.DevicesViewModel
import app.checkout.SignInViewModel
import results.ResultLauncher

/**
 * Click callback of the screens' main buttons; kind picks the action and how target and owner are
 * cast.
 */
class ActionCallback(
    private val kind: Int,
    private val target: Any?,
    private val owner: Any,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any kind other than 1 is handled as kind 2, so owner must then be a SignInViewModel or
        // the cast throws.
        when (kind) {
            // Kind 1 starts the checkout for the hosting activity.
            1 -> (owner as DevicesViewModel).startCheckout(target as Activity?)
            // Kind 2 opens the Google account picker through the result launcher; without a
            // result registry there is no launcher, and sign-in is reported as unavailable.
            else -> {
                val viewModel = owner as SignInViewModel
                val launcher = target as ResultLauncher?
                if (launcher == null) {
                    // Only the error state is set; no picker is opened.
                    viewModel.signInError.value = DeviceEvent.GoogleSignInUnavailable
                } else {
                    launcher.launch(viewModel.signInIntent())
                }
            }
        }
    }
}

