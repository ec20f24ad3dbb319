/* Stand-in for a Material icon getter under its R8 name (f0.c_2.B = Filled.Refresh). */
package f0

import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    private val refresh by lazy { ImageVector("Filled.Refresh") }

    @JvmStatic fun B(): ImageVector = refresh
}
