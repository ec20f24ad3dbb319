/*
 * Stand-in for Compose foundation's text-selection magnifier animation statics as compiled into the
 * app (app.billing.AnimationDefaults, and app.billing.B under its R8 name).
 */
package app.billing

import androidx.compose.ui.geometry.Offset

/** The magnifier's spring: critically damped, stiff, settling within [visibilityThreshold] (packed Offset). */
data class MagnifierSpring(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Long)

object AnimationDefaults {
    /** Offsets closer than this (0.01 px each way) count as arrived. */
    internal val threshold: Long = Offset.pack(0.01f, 0.01f)

    @JvmField val animationSpec = MagnifierSpring(1f, 1500f, threshold)
    @JvmField val fallbackVector = animation.Vector2D(Float.NaN, Float.NaN)
}

/** TwoWayConverter: a value to its animation vector and back. */
class TwoWayConverter(val convertToVector: (Any?) -> Any?, val convertFromVector: (Any?) -> Any?)

/** Offset <-> AnimationVector2D converter (b) and the displacement threshold (c). */
object B {
    @JvmField val b = TwoWayConverter(OffsetSizeConverter.OffsetToSize, OffsetSizeConverter.SizeToOffset)
    @JvmField val c: Long = AnimationDefaults.threshold
}

