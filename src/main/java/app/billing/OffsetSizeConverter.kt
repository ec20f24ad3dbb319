/*
 * Converts between Offset and Vector2D, with the direction set by a kind fixed at construction.
 * Because the constructor is private, only the three companion instances exist.
 */
package app.billing

import androidx.compose.ui.geometry.Offset
import animation.Vector2D
import nodes.Node

class OffsetSizeConverter private constructor(
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? = when (kind) {
        0 -> {
            val packed = (v as Offset).packedValue
            // An unset packed Offset becomes AnimationDefaults.fallbackVector instead of a vector
            // built from its two components.
            if (Offset.isSet(packed)) Vector2D(Offset.firstOf(packed), Offset.secondOf(packed)) else AnimationDefaults.fallbackVector
        }

        1 -> {
            val offset = v as Vector2D
            val packed = Offset.pack(offset.v1, offset.v2)
            Offset(packed)
        }

        else -> {
            // The cast throws ClassCastException for anything that is not a Node; otherwise the
            // result is always Unit.
            val unit = v as Node
            Unit
        }
    }

    companion object {
        val OffsetToSize = OffsetSizeConverter(0)
        val SizeToOffset = OffsetSizeConverter(1)
        val VectorUnit = OffsetSizeConverter(2)
    }
}
