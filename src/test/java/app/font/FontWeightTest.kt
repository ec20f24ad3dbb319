/*
 * Checks FontWeight's bounds, ordering and equality. Weights 1 and 1000 construct, while 0 and
 * 1001 throw IllegalArgumentException. Comparison follows the number, and FontWeight(700) hashes
 * like Bold.
 */
package app.font

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class FontWeightTest {
    @Test
    fun rangeOrderAndEquality() {
        FontWeight(1); FontWeight(1000)
        assertThrows(IllegalArgumentException::class.java) { FontWeight(0) }
        assertThrows(IllegalArgumentException::class.java) { FontWeight(1001) }
        assertTrue(FontWeight(300) < FontWeight.Normal && FontWeight.Bold > FontWeight.SemiBold)
        assertEquals(FontWeight(700).hashCode(), FontWeight.Bold.hashCode())
        assertNotEquals(FontWeight(500), FontWeight(501))
    }
}
