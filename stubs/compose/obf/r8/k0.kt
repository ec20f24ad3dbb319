/* Stand-in for Compose UI modifierMaterializerOf under its R8 name (k0.V_2.i). */
package k0

import androidx.compose.ui.Modifier

object V_2 {
    @JvmStatic fun i(modifier: Modifier) = androidx.compose.ui.layout.modifierMaterializerOf(modifier)
}
