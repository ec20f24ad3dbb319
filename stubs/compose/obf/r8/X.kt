/* Stand-in for Compose UI graphics under R8 names (package X): Color.Black. */
package X

import androidx.compose.ui.graphics.Color

object r_2 {
    @JvmField val b: Long = Color.Black.value
}
