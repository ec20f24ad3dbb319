/* Stand-in for Compose UI's ComposeUiNode setters under their R8 name (m0.i). */
package m0

import androidx.compose.ui.node.ComposeUiNode

object i {
    @JvmField val b = ComposeUiNode.Constructor
    @JvmField val d = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val e = ComposeUiNode.SetMeasurePolicy
    @JvmField val f = ComposeUiNode.SetCompositeKeyHash
}
