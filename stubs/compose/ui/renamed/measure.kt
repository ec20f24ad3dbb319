/*
 * Stand-in for Compose UI layout helpers under the renamed package measure: content scales and the
 * modifier materializer.
 */
package measure

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ModifierMaterializer
import androidx.compose.ui.layout.modifierMaterializerOf

typealias ContentScales = androidx.compose.ui.layout.ContentScale

object LayoutKt {
    @JvmStatic fun modifierMaterializer(modifier: Modifier): ModifierMaterializer = modifierMaterializerOf(modifier)
}
