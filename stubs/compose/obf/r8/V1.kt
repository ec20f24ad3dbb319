/* Stand-in for an R8-merged static bag (V1.e_2): the Logout and Info icon caches. */
package V1

import androidx.compose.ui.graphics.vector.ImageVector

object e_2 {
    @JvmField var c: ImageVector? = null
    @JvmField var d: ImageVector? = null
}
