/*
 * Stand-in for an R8-merged static bag (T1.a_2): animation AnimatedContent (the named one is
 * androidx.compose.animation.AnimatedContent) and the ArrowBack icon cache.
 */
package T1

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField var c: ImageVector? = null

    /** AnimatedContent(target, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer, changed). */
    @JvmStatic
    fun a(target: Any?, modifier: androidx.compose.ui.Modifier?, transitionSpec: Any?, alignment: Any?, label: String?, contentKey: Any?,
          content: Any?, composer: Composer, changed: Int) =
        androidx.compose.animation.AnimatedContent(target, modifier, transitionSpec,
            alignment, label, contentKey, content, composer, changed)
}
