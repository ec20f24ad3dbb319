/*
 * Checks that AuthOptions built from a RenameCodeContinuation compare and hash by its first value,
 * used as the enabled flag, and its second value, the account name. DEFAULT equals a disabled flag
 * with no account.
 */
package auth

import holders.RenameCodeContinuation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class AuthOptionsTest {
    private fun options(enabled: Any?, account: String?) =
        AuthOptions(RenameCodeContinuation(1, false).apply { first = enabled; second = account })

    @Test
    fun equalByFlagAndAccountName() {
        assertEquals(options(true, "a@x"), options(true, "a@x"))
        assertEquals(options(true, "a@x").hashCode(), options(true, "a@x").hashCode())
        assertNotEquals(options(true, "a@x"), options(false, "a@x"))
        assertNotEquals(options(true, "a@x"), options(true, "b@x"))
        assertEquals(AuthOptions.DEFAULT, options(false, null))
    }
}
