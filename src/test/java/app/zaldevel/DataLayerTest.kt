package app.zaldevel

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.FirebaseFunctionsException.Code.INVALID_ARGUMENT
import com.google.firebase.functions.FirebaseFunctionsException.Code.NOT_FOUND
import com.google.firebase.functions.FirebaseFunctionsException.Code.PERMISSION_DENIED
import com.google.firebase.functions.FunctionsBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val functions = FirebaseFunctions.getInstance()
    private val codes = PremiumCodeApi(functions)
    private val devices = DeviceAccessRepository(functions)

    @Before
    fun setUp() {
        System.setProperty(FunctionsBackend.DATA_PROPERTY, File(javaClass.getResource("/data-layer-backend.json")!!.toURI()).path)
        GoogleSignIn.getSignedInAccountFromIntent(Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, "acct-ann"))
        FunctionsBackend.reset()
    }

    @After
    fun tearDown() {
        System.clearProperty(FunctionsBackend.DATA_PROPERTY)
        GoogleSignIn.getClient(RuntimeEnvironment.getApplication(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
    }

    private fun listCodes(tokens: List<String> = emptyList()) = runBlocking { codes.listCodes(tokens).getOrThrow() }

    private fun listDevices() = runBlocking { devices.listDevices("ab12cd34", "tok-ann").getOrThrow() }

    @Test
    fun listsOwnCodesDistinctNewestFirst() {
        // 47 distinct tokens: the backend refuses more than 40, and the token match lists AB12CD34 twice.
        val listed = listCodes(listOf("tok-ann", "tok-ann", "tok-bob") + (1..45).map { "filler-$it" })
        assertEquals(listOf("EF56GH78", "AB12CD34"), listed.map { it.code })
        assertEquals(1710000000000L, listed[0].issuedAtMillis)
        assertEquals(PremiumCode("AB12CD34", "Home", 1700000000000L, "tok-ann", 2, 3, "viva"), listed[1])
    }

    @Test
    fun listsMergedDevicesMostRecentFirst() {
        val listed = listDevices()
        assertEquals(listOf("dev-phone", "dev-tv", "dev-old"), listed.map { it.id })
        assertEquals(listOf("Pixel 8", "Living room", "Old tablet"), listed.map { it.displayName })
        assertEquals(listOf(false, false, true), listed.map { it.isRevoked })
    }

    @Test
    fun renamedDeviceListsUnderNewName() {
        runBlocking { devices.renameDevice("ab12cd34", "tok-ann", "dev-tv", "Bedroom TV").getOrThrow() }
        assertEquals("Bedroom TV", listDevices().single { it.id == "dev-tv" }.name)
    }

    @Test
    fun revokedDeviceIsRevoked() {
        runBlocking { devices.revokeDeviceAccess("AB12CD34", null, "dev-phone").getOrThrow() }
        assertEquals("revoked", listDevices().single { it.id == "dev-phone" }.status)
        assertEquals(1, listCodes().single { it.code == "AB12CD34" }.activationCount)
    }

    @Test
    fun renamedCodeLabelComesBack() {
        val renamed = runBlocking { codes.renameCode(" ab12 cd34 ", "  Office ", "tok-ann").getOrThrow() }
        assertEquals("AB12CD34" to "Office", renamed.code to renamed.label)
        assertEquals("Office", listCodes().single { it.code == "AB12CD34" }.label)
    }

    @Test
    fun lifetimeCodeIsRecoveredOnlyWhenPaid() {
        assertEquals(0, runBlocking { codes.recoverLifetimeCode().getOrThrow() })
        FunctionsBackend.markStorePurchasePaid("acct-ann", "gp-token")
        assertEquals(1, runBlocking { codes.recoverLifetimeCode().getOrThrow() })
        val recovered = listCodes().single { it.purchaseToken == "gp-token" }
        assertEquals("google_play_mobile_migration" to 3, recovered.provider to recovered.maxActivations)
        assertEquals(0, runBlocking { codes.recoverLifetimeCode().getOrThrow() })
    }

    @Test
    fun checkoutOpensUrlAndPaidOrderIssuesCode() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val service = VivaCheckoutService(functions)
        val scope = CoroutineScope(Dispatchers.Main)
        val started = scope.async { service.startCheckout(activity, "en-US") }
        while (!started.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        val order = runBlocking { started.await() }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to order.checkoutUrl, intent.action to intent.dataString)
        assertTrue(order.amountLabel!!.contains("19.99"))
        assertEquals(0, runBlocking { service.refreshAccess() })
        FunctionsBackend.markOrderPaid(order.orderCode)
        assertEquals(1, runBlocking { service.refreshAccess() })
        assertEquals(1, listCodes().count { it.provider == "viva" && it.code != "AB12CD34" })
    }

    private fun failure(result: Result<*>) = (result.exceptionOrNull() as FirebaseFunctionsException).code

    @Test
    fun otherAccountsCodeIsDenied() {
        assertEquals(PERMISSION_DENIED, failure(runBlocking { codes.renameCode("ZZ99YY88", "Mine", "tok-bob") }))
        assertEquals(PERMISSION_DENIED, failure(runBlocking { devices.listDevices("ZZ99YY88", "tok-bob") }))
        assertEquals(NOT_FOUND, failure(runBlocking { devices.revokeDeviceAccess("AB12CD34", null, "dev-none") }))
        assertEquals(INVALID_ARGUMENT, failure(runBlocking { devices.renameDevice("AB12CD34", null, "dev-tv", " ") }))
    }
}
