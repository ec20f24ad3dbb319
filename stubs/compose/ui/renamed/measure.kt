/*
 * Stand-in for Compose UI layout helpers under the renamed package measure: the modifier
 * materializer.
 */
package measure

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ModifierMaterializer
import androidx.compose.ui.layout.modifierMaterializerOf

object LayoutKt {
    @JvmStatic fun modifierMaterializer(modifier: Modifier): ModifierMaterializer = modifierMaterializerOf(modifier)
}
