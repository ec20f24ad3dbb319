/*
 * Stand-in for kotlin.ranges' Float.coerceIn under the scrambled name app.util.MapUtils.constrain.
 */
package app.util

object MapUtils {
    @JvmStatic
    fun constrain(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
