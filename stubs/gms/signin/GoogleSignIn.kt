/*
 * Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin: GoogleSignIn,
 * GoogleSignInClient, GoogleSignInOptions, GoogleSignInAccount; Play services, not served here).
 * The client's sign-in intent stands for the account picker. Whoever answers it (a person's pick, or a
 * test) returns a result Intent that carries the chosen account in the extras named by the EXTRA_*
 * constants below. getSignedInAccountFromIntent reads the account from those extras and remembers it
 * as the signed-in account until signOut (in the application's shared preferences, like the real
 * service, so it outlasts a restart; in memory where no application runs). A result that carries neither an account
 * nor a status succeeds without an account; no result, or one with EXTRA_STATUS_CODE, fails with an ApiException
 * (that status, else SIGN_IN_CANCELLED). The callable-backend stand-in takes its caller
 * from getLastSignedInAccount.
 */
package com.google.android.gms.auth.api.signin

import android.app.ActivityThread
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Only four of Google's account fields: no photo URL, given or family name, or granted scopes.
 */
class GoogleSignInAccount(
    val id: String?,
    val email: String?,
    val displayName: String?,
    val idToken: String?,
)

class GoogleSignInOptions private constructor(internal val requestsEmail: Boolean) {
    /**
     * Only requestEmail is kept; Google's builder also takes scopes, an ID token request and more.
     */
    class Builder(options: GoogleSignInOptions) {
        private var requestsEmail = options.requestsEmail

        fun requestEmail(): Builder = apply { requestsEmail = true }

        fun build() = GoogleSignInOptions(requestsEmail)
    }

    companion object {
        @JvmField val DEFAULT_SIGN_IN = GoogleSignInOptions(false)
    }
}

class GoogleSignInClient internal constructor(private val context: Context, private val options: GoogleSignInOptions) {
    /** The account picker: action ACTION_SIGN_IN, with the requested options as extras. */
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN)
            .setPackage(context.packageName)
            .putExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, options.requestsEmail)

    /** Forgets the signed-in account. */
    fun signOut(): Task<Void?> {
        GoogleSignIn.remember(context, null)
        return TaskCompletionSource<Void?>().also { it.setResult(null) }.task
    }
}

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    const val EXTRA_REQUEST_EMAIL = "com.google.android.gms.auth.api.signin.REQUEST_EMAIL"

    /** Result extras: the chosen account. An account is present when EXTRA_ACCOUNT_ID is. */
    const val EXTRA_ACCOUNT_ID = "com.google.android.gms.auth.api.signin.ACCOUNT_ID"
    const val EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.EMAIL"
    const val EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.api.signin.DISPLAY_NAME"
    const val EXTRA_ID_TOKEN = "com.google.android.gms.auth.api.signin.ID_TOKEN"

    /** Result extra: the status of a failed sign-in (an Int). */
    const val EXTRA_STATUS_CODE = "com.google.android.gms.auth.api.signin.STATUS_CODE"

    /** Status of a picker closed without a choice. */
    const val SIGN_IN_CANCELLED = 12501

    @Volatile private var signedIn: GoogleSignInAccount? = null

    private fun store(context: Context?): SharedPreferences? =
        (context?.applicationContext ?: ActivityThread.currentApplication())
            ?.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)

    internal fun remember(context: Context?, account: GoogleSignInAccount?) {
        val prefs = store(context)
        if (prefs == null) {
            signedIn = account
            return
        }
        val edit = prefs.edit().clear()
        if (account != null) {
            edit.putString(EXTRA_ACCOUNT_ID, account.id).putString(EXTRA_EMAIL, account.email)
                .putString(EXTRA_DISPLAY_NAME, account.displayName).putString(EXTRA_ID_TOKEN, account.idToken)
        }
        edit.commit()
    }

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(context, options)

    @JvmStatic
    fun getLastSignedInAccount(context: Context?): GoogleSignInAccount? {
        val prefs = store(context) ?: return signedIn
        val id = prefs.getString(EXTRA_ACCOUNT_ID, null) ?: return null
        return GoogleSignInAccount(
            id,
            prefs.getString(EXTRA_EMAIL, null),
            prefs.getString(EXTRA_DISPLAY_NAME, null),
            prefs.getString(EXTRA_ID_TOKEN, null),
        )
    }

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount?> {
        val source = TaskCompletionSource<GoogleSignInAccount?>()
        val id = data?.getStringExtra(EXTRA_ACCOUNT_ID)
        if (data != null && id == null && !data.hasExtra(EXTRA_STATUS_CODE)) {
            source.setResult(null)
        } else if (id == null) {
            val status = data?.getIntExtra(EXTRA_STATUS_CODE, SIGN_IN_CANCELLED) ?: SIGN_IN_CANCELLED
            source.setException(ApiException(status, if (status == SIGN_IN_CANCELLED) "Sign in cancelled" else null))
        } else {
            val account = GoogleSignInAccount(
                id,
                data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra(EXTRA_DISPLAY_NAME),
                data.getStringExtra(EXTRA_ID_TOKEN),
            )
            remember(null, account)
            source.setResult(account)
        }
        return source.task
    }
}
