/*
 * Stand-in for Compose UI layout-node internals under the renamed package nodes (plain values), and
 * the R8-outlined node-emission steps (StringBuilderUtils, the same steps as app.layout.LayoutOutlines).
 */
package nodes

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.LayoutNodeLayoutDelegate

object StringBuilderUtils {
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Any?) =
        app.layout.LayoutOutlines.setKeyHash(hash, composer, value, setter)

    @JvmStatic fun startContent(flags: Int, materializer: Any, updater: Any?, composer: Composer, key: Int) =
        app.layout.LayoutOutlines.emitContent(flags, materializer, updater, composer, key)

    @JvmStatic fun endContent(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) =
        app.layout.LayoutOutlines.endGroups(composer, a, b, c, d)
}

/** A node of the modifier chain. */
open class Node

class LookaheadDelegate {
    @JvmField var placingForAlignment: Boolean = false
}

class Coordinator {
    @JvmField var lookahead: LookaheadDelegate? = null
    fun lookaheadNode(): LookaheadDelegate? = lookahead
}

class PlacementResult {
    var placed = false
    /**
     * Only a flag is set here, unlike Compose, where placing the children of a measure result
     * actually positions them.
     */
    fun placeChildren() { placed = true }
}

class MeasuredNode {
    private val result = PlacementResult()
    fun placementResult(): PlacementResult = result
}

class NodeLayoutDelegate {
    @JvmField val node = androidx.compose.ui.node.LayoutNode()
}

class OwnLayoutDelegate {
    @JvmField var nextPlaceOrder: Int = 0
    @JvmField val node = androidx.compose.ui.node.LayoutNode()
}

class PlacementDelegate {
    @JvmField val layoutDelegate = OwnLayoutDelegate()
    private val own = Coordinator()
    fun coordinator(): Coordinator = own
}
