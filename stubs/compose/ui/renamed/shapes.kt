/*
 * Stand-in for Compose foundation's RoundedCornerShape factory under the renamed package shapes.
 */
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape

object CornerShapes {
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius)
}
