/*
 * Stand-in for Compose foundation's bring-into-view node under the renamed package viewport.
 */
package viewport

import geometry.Bounds
import layout.Coordinates

class BringIntoViewNode(@JvmField val layoutCoordinates: Coordinates) {
    companion object {
        /** The bounds the provider gives, in the node's coordinates. */
        @JvmStatic fun localBounds(node: BringIntoViewNode, coordinates: Coordinates, provider: () -> Any?): Bounds? =
            provider() as? Bounds
    }
}
