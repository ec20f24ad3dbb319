/*
 * Drives MainActivity under Robolectric through its Compose host view: it reads the screen as text
 * and clicks by label, covering sign-in, sign-out, language choice, the account dialog and
 * analytics. Each test launches a fresh activity on the data-layer backend file. launch idles the
 * main Looper past the splash, and eventually polls while backend calls finish on other threads.
 * Google sign-in is answered by taking the activity-for-result intent the app started and feeding
 * a result back to it. Strings are read from the activity's resources, so expected text follows
 * the current locale.
 */
package com.waveo.companion

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.functions.FunctionsBackend
import language.LocaleHelper
import java.time.Duration
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Account jobs, each driven from MainActivity through the host view: sign in, out, language, account, analytics. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Reassigned by launch, so after recreate the getters below read the new activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * The Compose host is the first child of the content frame. Because these are getters, text
     * re-reads the screen on every access.
     */
    private val screen get() = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
    private val text get() = screen.screenText()

    @Before
    fun start() {
        // Reset runs after the property is set, so each test launches on this file's data.
        System.setProperty(FunctionsBackend.DATA_PROPERTY, javaClass.getResource("/data-layer-backend.json")!!.path)
        FunctionsBackend.reset()
        launch(Robolectric.buildActivity(MainActivity::class.java).setup())
    }

    private fun launch(c: ActivityController<MainActivity>) {
        controller = c
        // The first idle runs pending work. Two further seconds of virtual time carry the app past
        // its splash before any click.
        looper.idle()
        looper.idleFor(Duration.ofSeconds(2))
    }

    /**
     * Formats the string from the current activity, so a recreated activity's locale applies.
     */
    private fun s(id: Int, vararg args: Any) = activity.getString(id, *args)
    /**
     * Idles after each click so the click's effects run before the next read.
     */
    private fun click(label: String) = screen.click(label).also { looper.idle() }
    /** Lets the main Looper (and the backend calls on IO threads) run until check holds, with a bound. */
    private fun eventually(check: () -> Boolean) {
        // At most 200 rounds of about 10 ms, roughly two seconds of real time. If check never
        // holds, the method returns silently and the caller's assertion reports the failure.
        repeat(200) {
            looper.idle()
            if (check()) return
            Thread.sleep(10)
        }
    }

    private fun has(vararg lines: String) {
        eventually { lines.all { text.contains(it) } }
        // Asserting line by line names the missing text and prints the whole screen.
        lines.forEach { assertTrue("$it in\n$text", text.contains(it)) }
    }

    /** Presses the sign-in button and answers the launched account picker with the given result. */
    private fun pick(resultCode: Int, data: Intent?) {
        click(s(R.string.upgrade_cta))
        // The started sign-in intent comes from the shadow's queue, is checked to carry Google's
        // sign-in action, and is answered with the given code and data.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, resultCode, data)
        looper.idle()
    }

    /**
     * The ID token extra is null unless given. Its payload sets the expiry shown in the account
     * dialog.
     */
    private fun signIn(id: String = "acct-ann", idToken: String? = null) = pick(
        Activity.RESULT_OK,
        Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, id).putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Ann Lee")
            .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, idToken),
    )

    /**
     * The header line the signed-in acct-ann account shows, formatted from header_account_id.
     */
    private val accountLine get() = s(R.string.header_account_id, "acct-ann")

    @Test
    fun signInWithGoogle() {
        signIn()
        has("Ann Lee", accountLine, s(R.string.dashboard_title), "Home")
    }

    @Test
    fun signInFailuresShowMessages() {
        // Ten seconds of virtual time outlast the snackbar, so each message is checked on its own.
        val snackbarGone = Duration.ofSeconds(10)
        pick(Activity.RESULT_OK, Intent()) // an answer without an account
        has(s(R.string.event_google_sign_in_unavailable))
        looper.idleFor(snackbarGone)
        // A cancelled pick shows the general sign-in error, which has disappeared after the wait.
        pick(Activity.RESULT_CANCELED, null)
        has(s(R.string.event_sign_in_error))
        looper.idleFor(snackbarGone)
        assertFalse(text, text.contains(s(R.string.event_sign_in_error)))
        pick(Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_STATUS_CODE, 7)) // a failed pick
        // The sign-in button is still shown as a button, so the account stays signed out.
        has(s(R.string.event_sign_in_error), "[" + s(R.string.upgrade_cta) + "]")
    }

    @Test
    fun signOut() {
        signIn()
        has("Ann Lee", "Home")
        click(s(R.string.sign_out_description))
        has("[" + s(R.string.upgrade_cta) + "]")
        assertFalse(text, text.contains("Home") || text.contains("Ann Lee"))
        // Sign-out also clears the stored Google account, not only the screen.
        assertNull(GoogleSignIn.getLastSignedInAccount(activity))
    }

    @Test
    fun changeLanguage() {
        // rows gives the screen lines after the dialog title, which are the dialog's choices.
        val rows = { text.lines().dropWhile { it != s(R.string.language_dialog_title) }.drop(1) }
        click(s(R.string.language_description))
        val system = "[" + s(R.string.system_default_language)
        // Before any choice, the system language carries Check. English, the only shipped
        // language, follows, then Cancel.
        assertEquals(listOf("$system Check]", "[English]", "[" + s(R.string.action_cancel) + "]"), rows())
        click("English")
        assertFalse(text, text.contains("Dialog:"))
        // The chosen tag is stored through LocaleHelper, and the dialog closes.
        assertEquals("en", LocaleHelper.currentLanguage(activity))
        // After recreation, only the stored tag can select English, since the new activity starts
        // from it.
        launch(controller.recreate())
        click(s(R.string.language_description))
        assertEquals(listOf("$system]", "[English Check]"), rows().take(2))
    }

    @Test
    fun accountDetails() {
        // dialog holds the lines after the Dialog: marker, or one empty line when no dialog is
        // shown.
        val dialog = { text.substringAfter("Dialog:\n", "").lines() }
        signIn()
        has("Ann Lee")
        click("Ann Lee")
        // Without an ID token, the dialog shows the no-expiry text.
        assertTrue(text, listOf(s(R.string.account_dialog_title), "acct-ann", s(R.string.account_expiry_none)).all { it in dialog() })
        click(s(R.string.action_cancel))
        assertFalse(text, text.contains("Dialog:"))
        click(s(R.string.sign_out_description))
        // A token shaped as header, base64url payload and signature. Only the payload's exp claim,
        // in seconds, is read here.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"exp\":1900000000}".toByteArray())
        signIn(idToken = "h.$payload.s") // the token expires in March 2030
        has(accountLine)
        click(accountLine)
        // The expiry value is the line right after its label.
        val expiry = dialog().let { it[it.indexOf(s(R.string.account_expiry_label)) + 1] }
        assertTrue(text, expiry.contains("2030"))
    }

    @Test
    fun analyticsScreenViewsAndUserId() {
        val analytics = FirebaseAnalytics.getInstance(activity)
        // Collects the screen_name of every screen_view event logged so far, in order.
        val screens = { analytics.events.filter { it.first == "screen_view" }.map { it.second!!.getString("screen_name") } }
        signIn() // Ann's first code is selected once her codes load: the code detail
        eventually { "companion_code_detail" in screens() }
        // The analytics user id is the signed-in account id. Signing out clears it.
        assertEquals("acct-ann", analytics.userId)
        click(s(R.string.sign_out_description))
        eventually { analytics.userId == null }
        assertNull(analytics.userId)
        signIn("acct-new") // no codes: the code list
        eventually { analytics.userId != null && screens().lastOrNull() == "companion_codes" }
        assertEquals("acct-new", analytics.userId)
        // Only these three screens were logged, and the last one is the code list of the account
        // that has no codes.
        assertEquals(setOf("companion_sign_in", "companion_codes", "companion_code_detail"), screens().toSet())
        assertEquals("companion_codes", screens().last())
    }
}
