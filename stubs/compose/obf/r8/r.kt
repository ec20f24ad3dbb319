/* Stand-in for Compose foundation layout under R8 names (package r): spacedBy, row/column policies, weight. */
package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Arrangement.SpacedAligned: items with a fixed gap of [space] dp. */
class f_2(val space: Float) : Arrangement.HorizontalOrVertical {
    constructor(space: Int) : this(space.toFloat())

    override fun equals(other: Any?) = other is f_2 && other.space == space
    override fun hashCode() = space.hashCode()
}

object L_2 {
    @JvmStatic fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer) =
        rowMeasurePolicy(arrangement, alignment, composer)
}

object s_2 {
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer) =
        columnMeasurePolicy(arrangement, alignment, composer)
}

/** Modifier.weight(1f) in a Row. */
object M_2 {
    @JvmStatic fun a(): Modifier = with(RowScopeInstance) { Modifier.weight(1f, true) }
}
