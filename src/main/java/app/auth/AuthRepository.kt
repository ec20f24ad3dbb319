package app.auth

import android.content.Context
import android.content.Intent
import android.util.Base64
import app.summary.CompanionSummary
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

/**
 * The signed-in Google account; it starts from the account Google Sign-In remembers, so a signed-in
 * person stays signed in across starts.
 */
class AuthRepository(private val context: Context) {
    /**
     * Read once, when the repository is built. A sign-in made after that reaches this state only
     * through signIn.
     */
    private val mutableState = MutableStateFlow(GoogleSignIn.getLastSignedInAccount(context)?.toSummary())

    /** The current account, null while signed out; every sign-in and sign-out is emitted. */
    val stateFlow: StateFlow<CompanionSummary?> = mutableState.asStateFlow()

    /**
     * This is a getter, so each use builds a new client with the same options. requestEmail
     * supplies the email that stands in for a missing id or name.
     */
    private val client
        get() = GoogleSignIn.getClient(context, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())

    /** The intent of the Google account picker; its result goes to the sign-in result callback. */
    fun signInIntent(): Intent = client.signInIntent

    /** Takes the account Google returned as the signed-in one; without an id its email names it. */
    fun signIn(account: GoogleSignInAccount) {
        mutableState.value = account.toSummary()
    }

    /** Signs out of Google first, so the next start does not find the account again. */
    suspend fun signOut() {
        // If the Google sign-out fails, await throws and the state keeps the account.
        client.signOut().await()
        mutableState.value = null
    }

    /**
     * Without an id the email becomes the account id, and it is also the fallback display name.
     * Without an ID token, expiresAt is null.
     */
    private fun GoogleSignInAccount.toSummary() = CompanionSummary(
        accountId = id ?: email.orEmpty(),
        displayName = displayName ?: email,
        expiresAt = idToken?.let(::tokenExpiry),
    )

    /** The expiry ("exp", seconds) of the ID token, in milliseconds; null if it cannot be read. */
    private fun tokenExpiry(token: String): Long? = runCatching {
        // The payload is the second dot-separated part. A token with no second part throws, and
        // that becomes null.
        val payload = Base64.decode(token.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // For example, an exp of 1700000000 s becomes 1700000000000 ms.
        JSONObject(String(payload)).getLong("exp") * 1000
    }.getOrNull()
}
