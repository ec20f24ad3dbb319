/*
 * Implements several callback interfaces in one class; which callback is used decides how the
 * untyped target is cast, so an instance works only in the role matching its target. As an
 * activity-result callback it turns a Google sign-in result into either a sign-in coroutine or an
 * error state on the SignInViewModel. The other callbacks pass the target and their argument on to
 * other code.
 */
package app.callbacks

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.checkout.SignInViewModel
import app.checkout.SignInWithAccount
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import kotlinx.coroutines.launch

class GoogleSignInCallback(
    private val target: Any,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult>, OnSuccessListener<Any?>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?> {

    constructor(observer: Function2<*, *, *>) : this(observer, 1)

    override fun onActivityResult(result: ActivityResult) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        // runCatching captures ApiException and any other throwable, so a failed task falls
        // through to the logging branch instead of throwing out of the result callback.
        val accountResult = runCatching { task.getResult(ApiException::class.java) }
        val viewModel = target as SignInViewModel
        accountResult.onSuccess { account ->
            if (account == null) {
                // A task that succeeds but yields no account counts as unavailable, not as a
                // failure.
                viewModel.signInError.value = DeviceEvent.GoogleSignInUnavailable
            } else {
                // Sign-in continues in the view model's scope, so it is cancelled if the view
                // model is cleared before it finishes.
                viewModel.viewModelScope.launch(block = SignInWithAccount(viewModel, account, null))
            }
        }
        val apiException = accountResult.exceptionOrNull()
        if (apiException != null) {
            // Only ApiException carries a status code and message to log; either way the error
            // state becomes SignInError afterward.
            if (apiException is ApiException) {
                Log.w(
                    "SampleAuth",
                    "Google sign-in failed statusCode=${apiException.statusCode} statusMessage=${apiException.statusMessage}",
                    apiException,
                )
            } else {
                Log.w("SampleAuth", "Google sign-in failed", apiException)
            }
            viewModel.signInError.value = DeviceEvent.SignInError
        }
    }

    @Throws(FirebaseFirestoreException::class)
    override fun then(task: Task<Any?>): Any? {
        return Transaction.a(target as Transaction, task)
    }

    override fun handle(provider: Provider<Any?>) {
        FirebaseAuthCredentialsProvider.b(target as FirebaseAuthCredentialsProvider, provider)
    }

    /**
     * Every kind ends the same way: target is called as a one-argument function with the success
     * result.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> (target as (Any?) -> Any?).invoke(result)
            3 -> (target as (Any?) -> Any?).invoke(result)
            4 -> (target as (Any?) -> Any?).invoke(result)
            else -> (target as (Any?) -> Any?).invoke(result)
        }
    }

    // Removes the first registered occurrence of this observer from the shared list.
    fun unregister() {
        synchronized(P.q_2.b) {
            P.q_2.g = P.q_2.g - target
        }
    }
}
