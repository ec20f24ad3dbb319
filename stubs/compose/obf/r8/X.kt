/* Stand-in for Compose UI graphics under R8 names (package X): SolidColor and Color.Black. */
package X

import androidx.compose.ui.graphics.Color

typealias J_2 = graphics.SolidColor

object r_2 {
    @JvmField val b: Long = Color.Black.value
}
