/*
 * Checks that BundleOptions compare by their Bundle's keys and values, regardless of insertion
 * order. A null Bundle equals another null one but never an empty Bundle, in either direction.
 */
package auth

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BundleOptionsTest {
    /**
     * Ints are stored with putInt and everything else with putString, including null, so a key can
     * be present with a null value.
     */
    private fun options(vararg pairs: Pair<String, Any?>) =
        BundleOptions(Bundle().apply { pairs.forEach { (k, v) -> if (v is Int) putInt(k, v) else putString(k, v as String?) } })

    @Test
    fun equalByContent() {
        assertEquals(options("a" to "1", "b" to 2), options("b" to 2, "a" to "1"))
        assertEquals(BundleOptions.EMPTY, options())
        assertEquals(options("a" to null), options("a" to null))
        assertNotEquals(options("a" to "1"), options("a" to "2"))
        assertNotEquals(options("a" to "1"), options("b" to "1"))
        assertNotEquals(options("a" to "1"), options("a" to "1", "b" to 2))
        assertEquals(BundleOptions(null), BundleOptions(null))
        assertNotEquals(BundleOptions(null), options())
        assertNotEquals(options(), BundleOptions(null))
    }
}
