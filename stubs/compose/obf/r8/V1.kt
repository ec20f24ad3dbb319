/* Stand-in for an R8-merged static bag (V1.e_2): stringResource and the Logout / Info icon caches. */
package V1

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

object e_2 {
    @JvmField var c: ImageVector? = null
    @JvmField var d: ImageVector? = null

    @JvmStatic fun n0(id: Int, composer: Composer): String = androidx.compose.ui.res.stringResource(id, composer)
}
