/*
 * Places a scaffold's already-measured children in the layout's placement step. All positions come
 * from values computed before this block runs. Top and second children sit at the origin, centered
 * ones are shifted horizontally by the left inset, and bottom and floating children are placed at
 * offsets measured up from layoutHeight.
 */
package app.devices.sessions

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.util.fastForEach

class SessionsPlacementBlock(
    private val topPlaceables: ArrayList<Placeable>,
    private val secondPlaceables: ArrayList<Placeable>,
    private val centeredPlaceables: ArrayList<Placeable>,
    private val bottomPlaceables: ArrayList<Placeable>,
    private val trailingLayout: SessionsTrailingLayout?,
    private val width: Int,
    private val height: Int,
    private val assistChip: WindowInsets,
    private val density: SubcomposeMeasureScope,
    private val layoutHeight: Int,
    private val trailingPosition: Int,
    private val trailingOffset: Int?,
    private val floatingActionButtonPlaceables: ArrayList<Placeable>,
    private val floatingActionButtonPosition: Int?,
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        with(scope) {
            topPlaceables.fastForEach { placeable -> placeable.place(0, 0) }
            secondPlaceables.fastForEach { placeable -> placeable.place(0, 0) }
            // Example: width 1080, height 200 and left inset 16 give x = 440 + 16 = 456, and y is
            // layoutHeight minus trailingPosition.
            centeredPlaceables.fastForEach { placeable ->
                // Centered horizontally, shifted by the left inset.
                val childStart = (width - height) / 2 + assistChip.getLeft(density, density.layoutDirection)
                placeable.place(childStart, layoutHeight - trailingPosition)
            }
            // A null trailingOffset counts as 0, which puts these children's top edge at
            // layoutHeight itself.
            bottomPlaceables.fastForEach { placeable ->
                placeable.place(0, layoutHeight - (trailingOffset ?: 0))
            }
            // Floating children are placed only when trailingLayout exists. In that case
            // floatingActionButtonPosition must be non-null whenever the list has items, or the !!
            // throws a NullPointerException.
            if (trailingLayout != null) {
                floatingActionButtonPlaceables.fastForEach { placeable ->
                    val top = layoutHeight - floatingActionButtonPosition!!
                    placeable.place(trailingLayout.endX, top)
                }
            }
        }
    }
}
