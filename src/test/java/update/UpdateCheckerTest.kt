/*
 * Runs UpdateChecker against a local HTTP server that replays a chosen status and JSON body, with
 * the installed version name set through Robolectric's package manager. Each test builds a release
 * JSON from its tag and assets and calls check. It then compares the result, or the
 * UpdateErrorType carried by a thrown UpdateCheckException.
 */
package update

import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import android.content.Context

@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun asset(name: String) =
        """{"name":"$name","browser_download_url":"https://example.invalid/$name","content_type":"application/octet-stream"}"""

    private fun release(tag: String, vararg assets: String) =
        """{"tag_name":"$tag","name":"","assets":[${assets.joinToString(",")}]}"""

    /**
     * Errors come back as their type, so one assertEquals covers results and failures alike.
     */
    private fun check(status: Int, body: String, installed: String = "1.0"): Any {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = installed
        // The first touch of Releases here runs its initializer, starting the server and routing
        // https before UpdateChecker makes any request.
        Releases.status = status
        Releases.body = body
        return try {
            runBlocking { UpdateChecker(context).check() }
        } catch (e: UpdateCheckException) {
            e.type
        }
    }

    @Test
    fun newerReleaseWithOneApkIsOffered() {
        val result = check(200, release("v2.0.1", asset("app.apk"), asset("notes.txt")))
        // The expected value drops the leading v from the version but keeps it in the tag, and
        // passes over notes.txt for the single .apk asset.
        assertEquals(
            UpdateAvailable(AppUpdateInfo("2.0.1", "v2.0.1", "app.apk", "https://example.invalid/app.apk")),
            result
        )
        // lastPath holds the path the checker requested, compared with a latest-release path built
        // from a string resource read by id.
        assertEquals("/repos/${context.getString(2131492882)}/releases/latest", Releases.lastPath)
    }

    @Test
    fun sameVersionIsUpToDate() {
        // Tag v1.0 equals installed 1.0 once the v is dropped, so UpToDate carries the installed
        // version.
        assertEquals(UpToDate("1.0"), check(200, release("v1.0", asset("app.apk"))))
    }

    @Test
    fun severalApksPickTheKeywordOrFail() {
        // The keyword is the first comma-separated entry of a string resource, trimmed. With two
        // APKs the one named with it wins; with two and neither named, NoApkAsset is thrown.
        val keyword = context.getString(2131492876).split(',').first().trim()
        val picked = check(200, release("3.0", asset("other.apk"), asset("x-$keyword.apk")))
        assertEquals("x-$keyword.apk", (picked as UpdateAvailable).info.assetName)
        assertEquals(UpdateErrorType.NoApkAsset, check(200, release("3.0", asset("a.apk"), asset("b.apk"))))
    }

    @Test
    fun missingReleaseIsANetworkError() {
        // A 404 reaches the caller as a Network error.
        assertEquals(UpdateErrorType.Network, check(404, "{}"))
    }

    @Test
    fun versionPartsCompareAsNumbers() {
        // Compared as numbers 10 exceeds 9, so 1.10 is newer than 1.9, though as text "1.10" sorts
        // first.
        assertTrue(check(200, release("v1.10", asset("app.apk")), installed = "1.9") is UpdateAvailable)
    }

    /** A local server on 127.0.0.1 stands for the releases API; https URLs are routed to it. */
    private object Releases {
        /**
         * Volatile because the server's handler thread reads status and body and writes lastPath
         * while the test thread sets them.
         */
        @Volatile var status = 200
        @Volatile var body = "{}"
        @Volatile var lastPath: String? = null
        /**
         * Port 0 lets the system pick a free port, read back through server.address.port.
         */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                lastPath = exchange.requestURI.path
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }

        init {
            // Runs once, after the server has started. Returning null leaves other protocols to
            // their default handlers. Each https URL becomes an http URL to the local port with
            // the same path and query.
            URL.setURLStreamHandlerFactory { protocol ->
                if (protocol != "https") null else object : URLStreamHandler() {
                    override fun openConnection(u: URL): URLConnection =
                        URL("http", "127.0.0.1", server.address.port, u.file).openConnection()
                }
            }
        }
    }
}
