/*
 * Runs PremiumCodeApi and DeviceAccessRepository against FunctionsBackend, which reads its data
 * from a JSON resource. A Google account is signed in before each test and signed out after it.
 * Each call runs to completion under runBlocking, and getOrThrow turns a failed Result into a test
 * failure. The tests check that codes come back deduplicated and newest first, and that devices
 * come back ordered by recency with their revoked state.
 */
package app.zaldevel

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FunctionsBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val functions = FirebaseFunctions.getInstance()
    private val codes = PremiumCodeApi(functions)
    private val devices = DeviceAccessRepository(functions)

    @Before
    fun setUp() {
        // The data property is set before reset is called, and the account is signed in before any
        // call needs a caller.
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
        // Comparing the whole PremiumCode checks every field in constructor order: code, label,
        // issue time, token, the two counts and viva.
        assertEquals(PremiumCode("AB12CD34", "Home", 1700000000000L, "tok-ann", 2, 3, "viva"), listed[1])
    }

    @Test
    fun listsMergedDevicesMostRecentFirst() {
        val listed = listDevices()
        // Devices are ordered most recent first. dev-old comes last and is the only revoked one.
        assertEquals(listOf("dev-phone", "dev-tv", "dev-old"), listed.map { it.id })
        assertEquals(listOf("Pixel 8", "Living room", "Old tablet"), listed.map { it.displayName })
        assertEquals(listOf(false, false, true), listed.map { it.isRevoked })
    }
}
