package app.checkout

import android.util.Log
import app.callbacks.DeviceEvent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Signs in with the account the Google sign-in returned; the screen follows the view model's state.
 * The completion is unused.
 */
class SignInWithAccount(
    private val viewModel: SignInViewModel,
    private val account: GoogleSignInAccount,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every failure is logged and reported as the single SignInError event; the exception is
        // not passed on.
        runCatching { viewModel.authRepository.signIn(account) }
            .onFailure {
                Log.w("SampleAuth", "Sign-in with the Google account failed", it)
                viewModel.signInError.value = DeviceEvent.SignInError
            }
    }
}
