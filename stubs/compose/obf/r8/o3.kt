/* Stand-in for Material icon caches under their R8 name (o3.a_2): b = Search, a_3 = ContentCopy. */
package o3

import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField var b: ImageVector? = null
    @JvmField var a_3: ImageVector? = null
}
