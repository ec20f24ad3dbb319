/*
 * Tests the codes and devices screens of a signed-in account through MainActivity, on data from
 * codes-jobs-backend.json. start signs the account in before building the activity, idles past the
 * splash and waits for a ready text. until polls the main Looper while backend calls finish on
 * other threads, and fails with the current screen if the text never appears or never goes. In the
 * screen text, buttons show as [label] and fields as {label: value}, with (selected) or (disabled)
 * after a control.
 */
package com.waveo.companion

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.functions.FunctionsBackend
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The codes and devices jobs of a signed-in person, driven through MainActivity on the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class CodesJobsTest {
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var screen: ComposeView

    @Before
    fun setUp() {
        // The data property names the JSON file the backend reads. backendFailuresShowTheirMessage
        // later points it elsewhere to cause network errors.
        System.setProperty(FunctionsBackend.DATA_PROPERTY, File(javaClass.getResource("/codes-jobs-backend.json")!!.toURI()).path)
        FunctionsBackend.reset()
    }

    /**
     * Called before the activity is built, so the app starts with this account stored. Tests also
     * call it mid-run to switch accounts.
     */
    private fun signIn(account: String) =
        GoogleSignIn.getSignedInAccountFromIntent(Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, account))

    /** Signs account in, starts the app past its splash and waits for the codes. */
    private fun start(account: String = "acct-ann", ready: String = "[Buy a code]"): String {
        signIn(account)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        // Two seconds of virtual time pass the splash. The ready text, [Buy a code] by default,
        // shows the list has loaded.
        looper.idleFor(Duration.ofSeconds(2))
        return until(ready)
    }

    /** Lets the main Looper (and the backend calls on IO threads) run until the screen shows text. */
    private fun until(text: String, present: Boolean = true): String {
        // 200 rounds with 10 ms sleeps give background calls about two seconds of real time. With
        // present set to false, it waits for the text to go instead.
        repeat(200) {
            looper.idle()
            if (screen.screenText().contains(text) == present) return screen.screenText()
            Thread.sleep(10)
        }
        // The message carries the expected text and the full screen, so a failure can be read
        // without a rerun.
        throw AssertionError("Expected ${if (present) "" else "no "}\"$text\" on the screen:\n${screen.screenText()}")
    }

    private fun click(text: String) = screen.click(text).also { looper.idle() }

    private fun s(id: Int, vararg args: Any): String = activity.getString(id, *args)

    /**
     * Counts only exact whole-line matches, so longer lines that contain the text are not counted.
     */
    private fun count(text: String, line: String) = text.lines().count { it == line }

    /** The lines of a device card: from its name to the next device's name. */
    private fun card(text: String, name: String, next: String?) =
        text.substringAfter("\n$name\n").let { if (next == null) it else it.substringBefore("\n$next\n") }

    @Test
    fun seeCodesNewestFirstAndNoCodes() {
        val text = start()
        // Three title forms are expected: a label, the migrated-code title and a numbered title,
        // which renameCodeAndClearLabel shows is used for a code without a label.
        val titles = listOf("Home", s(R.string.migrated_code_title), s(R.string.code_number_title, 3))
        assertTrue(text, titles.all { it in text.lines() })
        // Sorting the titles by position must leave the list unchanged, which proves they appear
        // in this order.
        assertEquals(titles.sortedBy { text.indexOf("\n$it\n") }, titles)
        // The code strings appear in the same order as their titles.
        assertTrue(text, listOf("AB12CD34", "EF56GH78", "JK34LM56").zipWithNext().all { (a, b) -> text.indexOf(a) < text.indexOf(b) })
        // Formatting code_activated_on with an empty argument gives its text without a value,
        // which is matched as a line prefix on each of the three codes.
        assertEquals(text, 3, text.lines().count { it.startsWith(s(R.string.code_activated_on, "")) })
        // Exactly one code shows its use count, 2 of 3, and it shows it as a button.
        assertEquals(text, 1, count(text, "[" + s(R.string.premium_redemption_times_used, 2, 3) + "]"))
        // With only these codes no search field is shown, while acct-cy's longer list has one.
        assertFalse(text, text.contains(s(R.string.search_codes)))
        // The first activity is torn down before a second starts for acct-dee, which has no codes
        // and shows the empty state.
        controller.pause().stop().destroy()
        val empty = start("acct-dee", s(R.string.no_codes_title))
        assertTrue(empty, empty.contains(s(R.string.no_codes_detail)))
    }

    @Test
    fun refreshRecoversLifetimeCode() {
        start()
        // Marks a store purchase paid for this account. The backup_device_title button then
        // recovers it, raising migrated titles from one to two and copy buttons from three to
        // four.
        FunctionsBackend.markStorePurchasePaid("acct-ann", "tok-play")
        click(s(R.string.backup_device_title))
        val text = until(s(R.string.event_mobile_access_recovered))
        assertEquals(text, 2, count(text, s(R.string.migrated_code_title)))
        assertEquals(text, 4, count(text, "[" + s(R.string.copy_code_description) + "]"))
    }

    @Test
    fun searchFiltersByCodeOrLabel() {
        start("acct-cy")
        val field = s(R.string.search_codes)
        // Matching ignores case and also checks labels: kITch finds the code labelled Kitchen and
        // hides CY02QW02.
        screen.type(field, "kITch")
        var text = until("CY02QW02", present = false)
        assertTrue(text, text.contains("CY01QW01") && text.contains("Kitchen"))
        // A code prefix typed in lower case keeps CY05QW05 and drops CY01QW01 and CY06QW06.
        screen.type(field, "cy05qw")
        text = until("CY01QW01", present = false)
        assertTrue(text, text.contains("CY05QW05") && !text.contains("CY06QW06"))
        // A query with no match shows the no-results text.
        screen.type(field, "nothing")
        until(s(R.string.no_search_results))
    }

    @Test
    fun selectCodeShowsDevicesBadgesAndBack() {
        start()
        click("AB12CD34")
        // devices_summary takes the active count, then the revoked count. It reads 2 and 1 here,
        // and 1 and 2 after revokeDeviceAfterConfirm revokes a device. Only the selected code
        // stays on screen.
        val text = until(s(R.string.devices_summary, 2, 1))
        assertFalse(text, text.contains("EF56GH78"))
        assertTrue(text, listOf("Living room", "Old tablet", "Attic box").all { it in text.lines() })
        // Each card's badge is looked up by its raw resource id. The id Old tablet shows is the
        // one Living room gets once it is revoked in revokeDeviceAfterConfirm.
        assertTrue(text, card(text, "Living room", "Old tablet").contains("[" + s(2131492871) + "]"))
        assertTrue(text, card(text, "Old tablet", "Attic box").contains("[" + s(2131493072) + "]"))
        assertTrue(text, card(text, "Attic box", null).contains("[" + s(2131493090) + "]"))
        // The system back dispatcher returns to the list, just as the on-screen back button does
        // further down.
        activity.onBackPressedDispatcher.onBackPressed()
        until("EF56GH78")
        click("JK34LM56")
        // JK34LM56 has one active device and none revoked.
        until(s(R.string.devices_summary, 1, 0))
        click(s(R.string.back_description))
        until("EF56GH78")
    }

    @Test
    fun filterChipsFilterDevices() {
        start()
        click("AB12CD34")
        until("Old tablet")
        // The Active chip hides the revoked Old tablet and marks itself as selected.
        click(s(R.string.devices_filter_active))
        var text = until("Old tablet", present = false)
        assertTrue(text, text.contains("Living room") && text.contains("Attic box") && "[Active](selected)" in text.lines())
        // Revoked shows only Old tablet, so Attic box counts as active.
        click(s(R.string.devices_filter_revoked))
        text = until("Living room", present = false)
        assertTrue(text, text.contains("Old tablet") && !text.contains("Attic box"))
        // The All chip shows every device again.
        click(s(R.string.devices_filter_all))
        until("Living room")
        click(s(R.string.back_description))
        click("JK34LM56")
        until("Kitchen")
        // JK34LM56's only device, Kitchen, is active, so the Revoked filter leaves the list empty
        // and shows the filtered-empty texts.
        click(s(R.string.devices_filter_revoked))
        text = until(s(R.string.devices_filtered_empty_title))
        assertTrue(text, text.contains(s(R.string.devices_filtered_empty_detail)))
    }

    @Test
    fun copyCode() {
        start()
        // The copy label copies AB12CD34, the first listed code, to the clipboard.
        click(s(R.string.copy_code_description))
        until(s(R.string.event_code_copied))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("AB12CD34", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun renameCodeAndClearLabel() {
        start()
        click(s(R.string.rename_code_description))
        var text = until(s(R.string.rename_code_title))
        // The field opens filled with the current label, Home.
        assertTrue(text, text.contains("{" + s(R.string.code_title_label) + ": Home}"))
        screen.type(s(R.string.code_title_label), "Den")
        // The button with settings_sign_out's text submits the rename dialog. The rename tests use
        // it the same way.
        click(s(R.string.settings_sign_out))
        until(s(R.string.event_code_rename_success))
        click(s(R.string.back_description))
        // Back on the list, Den has replaced Home.
        text = until("EF56GH78")
        assertTrue(text, "Den" in text.lines() && "Home" !in text.lines())
        click(s(R.string.rename_code_description))
        // An empty label clears it, and the code falls back to its numbered title,
        // code_number_title with 1.
        screen.type(s(R.string.code_title_label), "")
        click(s(R.string.settings_sign_out))
        click(s(R.string.back_description))
        text = until(s(R.string.code_number_title, 1))
        assertTrue(text, "Den" !in text.lines())
    }

    @Test
    fun renameDeviceAndBlankSendsNothing() {
        start()
        click("AB12CD34")
        until("Living room")
        // The button with upgrade_back's text opens the rename dialog of the first device, Living
        // room.
        click(s(R.string.upgrade_back))
        var text = until(s(R.string.rename_device_title))
        assertTrue(text, text.contains("{" + s(R.string.device_name_label) + ": Living room}"))
        screen.type(s(R.string.device_name_label), "Den TV")
        click(s(R.string.settings_sign_out))
        text = until(s(R.string.event_device_rename_success))
        assertTrue(text, "Den TV" in text.lines() && "Living room" !in text.lines())
        // Ten seconds let the success message time out, so any later message would be a new one.
        looper.idleFor(Duration.ofSeconds(10))
        until(s(R.string.event_device_rename_success), present = false)
        click(s(R.string.upgrade_back))
        // A name of only spaces is blank: the dialog closes without a request.
        screen.type(s(R.string.device_name_label), "  ")
        click(s(R.string.settings_sign_out))
        until(s(R.string.rename_device_title), present = false)
        // A blank name sends no request: neither message comes while the backend would have answered.
        val messages = listOf(s(R.string.event_device_rename_success), s(R.string.event_device_rename_error))
        repeat(100) {
            looper.idle()
            text = screen.screenText()
            // Each round checks both that no rename message appeared and that the earlier name
            // stayed.
            assertTrue(text, messages.none { it in text } && "Den TV" in text.lines())
            Thread.sleep(10)
        }
    }

    @Test
    fun revokeDeviceAfterConfirm() {
        start()
        click("AB12CD34")
        until("Living room")
        // delete_account_title opens the revoke confirmation. Cancel closes it and leaves the
        // counts unchanged.
        click(s(R.string.delete_account_title))
        until(s(R.string.revoke_dialog_message))
        click(s(R.string.action_cancel))
        var text = until(s(R.string.revoke_dialog_message), present = false)
        assertTrue(text, text.contains(s(R.string.devices_summary, 2, 1)))
        click(s(R.string.delete_account_title))
        // action_continue confirms the revoke. The counts move to 1 and 2, and Living room gets
        // the revoked badge with its revoke button disabled.
        click(s(R.string.action_continue))
        text = until(s(R.string.devices_summary, 1, 2))
        assertTrue(text, text.contains(s(R.string.event_revoke_success)))
        assertTrue(text, card(text, "Living room", "Old tablet").let {
            it.contains("[" + s(2131493072) + "]") && it.contains("[" + s(R.string.delete_account_title) + "](disabled)")
        })
    }

    @Test
    fun buyCodeThenPaidOrderListsOnResume() {
        start()
        val buy = s(R.string.backup_buy_button)
        // The backend waits while the test holds it, so the running checkout can be seen.
        synchronized(FunctionsBackend) {
            click(buy)
            // While the lock is held, the buy button shows as disabled.
            assertTrue(screen.screenText(), screen.screenText().contains("[$buy](disabled)"))
        }
        var text = until(s(R.string.event_purchase_success))
        assertTrue(text, text.contains("[$buy]"))
        // Checkout opens as an ACTION_VIEW intent to a /viva/checkout URL, whose ref query
        // parameter names the order.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!, opened.dataString!!.contains("/viva/checkout"))
        // Before payment, there are still three codes.
        assertEquals(text, 3, count(text, "[" + s(R.string.copy_code_description) + "]"))
        // Once the order is marked paid, pausing and resuming the activity reloads the list, which
        // gains a fourth code with numbered title 1.
        FunctionsBackend.markOrderPaid(opened.data!!.getQueryParameter("ref")!!)
        controller.pause().resume()
        text = until(s(R.string.code_number_title, 1))
        assertEquals(text, 4, count(text, "[" + s(R.string.copy_code_description) + "]"))
    }

    @Test
    fun backendFailuresShowTheirMessage() {
        start()
        click("AB12CD34")
        until("Living room")
        // With acct-bob signed in, renaming the device fails with the permission error.
        signIn("acct-bob")
        click(s(R.string.upgrade_back))
        screen.type(s(R.string.device_name_label), "Mine")
        click(s(R.string.settings_sign_out))
        until(s(R.string.event_permission_error))
        looper.idleFor(Duration.ofSeconds(10))
        // Once signed out, the revoke fails with the revoke error.
        GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
        click(s(R.string.delete_account_title))
        click(s(R.string.action_continue))
        until(s(R.string.event_revoke_error))
        looper.idleFor(Duration.ofSeconds(10))
        signIn("acct-ann")
        val data = System.getProperty(FunctionsBackend.DATA_PROPERTY)
        // A different data path makes Refresh fail with the network error. The original path is
        // restored at the end.
        System.setProperty(FunctionsBackend.DATA_PROPERTY, "$data.unreachable")
        click("Refresh")
        until(s(R.string.event_network_error))
        looper.idleFor(Duration.ofSeconds(10))
        // Resuming also reloads, shows the network error again, and must then clear the loading
        // marker.
        controller.pause().resume()
        until(s(R.string.event_network_error))
        until("(loading)", present = false)
        System.setProperty(FunctionsBackend.DATA_PROPERTY, data)
    }
}
