/*
 * Stand-in for Material 3 elevation tokens under the renamed package tokens (dp values).
 */
package tokens

object ElevationTokens {
    @JvmField val defaultElevation = 1f
    @JvmField val pressedElevation = 1f
    @JvmField val focusedElevation = 1f
    @JvmField val hoveredElevation = 3f
    @JvmField val draggedElevation = 6f
    @JvmField val disabledElevation = 1f
}
