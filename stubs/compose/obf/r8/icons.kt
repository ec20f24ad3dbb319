/*
 * Stand-in for Material icon getters and caches under R8 names (a.a_2, f0.c_2, o3.a_2): headless, an
 * icon is an ImageVector holding its name.
 */
package a

import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    private val language by lazy { ImageVector("Filled.Language") }
    private val delete by lazy { ImageVector("Filled.Delete") }

    @JvmStatic fun y(): ImageVector = language
    @JvmStatic fun w(): ImageVector = delete
}
