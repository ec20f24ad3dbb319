/*
 * Stand-in for Compose foundation layout under the renamed package layout: arrangements, the
 * row/column/box measure policies, weights, insets and layout coordinates.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowColumnMeasurePolicy
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ValueElement

typealias SpacedArrangement = androidx.compose.foundation.layout.SpacedAligned

object BoxLayoutKt {
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): RowColumnMeasurePolicy =
        androidx.compose.foundation.layout.boxMeasurePolicy(alignment, propagateMinConstraints, composer)
}

object ColumnLayoutKt {
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): RowColumnMeasurePolicy =
        androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment, composer)
}

object RowLayoutKt {
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): RowColumnMeasurePolicy =
        androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment, composer)
}

/** ColumnScope.weight(1f) on a chain. */
object ColumnWeightKt {
    @JvmStatic fun weightFill(modifier: Modifier): Modifier = modifier.then(ValueElement("weight", 1f, true))
}

/** RowScope.weight(1f) on the empty chain. */
object FillModifierKt {
    @JvmStatic fun weightFill(): Modifier = ValueElement("weight", 1f, true)
}

/** WindowInsets.Companion.current(composer): the system-bar insets (none, headless). */
object InsetsHolderKt {
    @JvmStatic fun current(composer: Composer): WindowInsetsHolder {
        val slot = composer.rememberedValue()
        if (slot is WindowInsetsHolder) return slot
        return WindowInsetsHolder().also { composer.updateRememberedValue(it) }
    }
}

/** Layout coordinates: the packed size and the position of a rect inside it. */
class Coordinates(@JvmField val size: Long) {
    fun positionOf(rect: geometry.Bounds, size: Long): Long = androidx.compose.ui.geometry.Offset.pack(rect.left, rect.top)
}
