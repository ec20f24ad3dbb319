package app.billing

import animation.Vector2D
import geometry.ColorDefaults
import nodes.Node
import packing.IconCache

class OffsetSizeConverter private constructor(
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * Kind 0 unpacks to a vector, kind 1 packs back; kind 2 and any other value yield Unit.
     */
    override fun invoke(v: Any?): Any? = when (kind) {
        0 -> {
            val packed = (v as ColorDefaults).packedValue
            // When the packed value is not set, the fallback vector is returned instead of
            // unpacking meaningless halves.
            if (IconCache.isSet(packed)) Vector2D(ColorDefaults.firstOf(packed), ColorDefaults.secondOf(packed)) else AnimationDefaults.fallbackVector
        }

        1 -> {
            val offset = v as Vector2D
            val packed = IconCache.pack(offset.v1, offset.v2)
            ColorDefaults(packed)
        }

        else -> {
            // The cast still throws on a non-Node input even though the result is always Unit.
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
