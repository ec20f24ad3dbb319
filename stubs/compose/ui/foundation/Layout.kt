/*
 * Stand-in for Jetpack Compose foundation layout (androidx.compose.foundation.layout), headless:
 * Row/Column/Box/BoxWithConstraints/Spacer add UiNodes; arrangements, paddings, sizes, insets and
 * measure policies are plain values. Includes the R8-renamed BoxScopeInstance (a_2) compiled
 * callers use.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ValueElement
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.runContent1
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    @JvmField val Start: Horizontal = Fixed("Start")
    @JvmField val Top: Vertical = Fixed("Top")
    fun spacedBy(space: Dp): HorizontalOrVertical = SpacedAligned(space.value)

    private data class Fixed(val name: String) : HorizontalOrVertical
}

/** Arrangement.spacedBy(space): items with a fixed gap (dp). */
data class SpacedAligned(val space: Float) : Arrangement.HorizontalOrVertical

/** A measure policy: which layout and how it arranges; headless, a plain value. */
data class RowColumnMeasurePolicy(val kind: String, val arrangement: Any?, val alignment: Any?)

fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): RowColumnMeasurePolicy =
    RowColumnMeasurePolicy("Row", arrangement, alignment)

fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): RowColumnMeasurePolicy =
    RowColumnMeasurePolicy("Column", arrangement, alignment)

fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): RowColumnMeasurePolicy =
    RowColumnMeasurePolicy("Box", null, alignment)

interface RowScope {
    /**
     * Any weight is accepted here, while Compose rejects a weight that is not greater than zero.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then(ValueElement("weight", weight, fill))
}

interface ColumnScope

object RowScopeInstance : RowScope
object ColumnScopeInstance : ColumnScope

interface BoxWithConstraintsScope {
    val maxWidth: Dp
}

class PaddingValues(val start: Float = 0f, val top: Float = 0f, val end: Float = 0f, val bottom: Float = 0f)

/** Window insets; headless there are no system bars, so every side is 0. */
open class WindowInsets {
    fun getLeft(density: Any?, layoutDirection: Any?): Int = 0
}

class WindowInsetsHolder {
    @JvmField val statusBars = WindowInsets()
    @JvmField val navigationBars = WindowInsets()
}

/**
 * Any value is stored here, including negative ones, while Compose's padding throws on negative
 * padding.
 */
fun Modifier.padding(all: Dp): Modifier = then(ValueElement("padding", all.value))
fun Modifier.padding(values: PaddingValues): Modifier = then(ValueElement("padding", values))
fun Modifier.size(size: Dp): Modifier = then(ValueElement("size", size.value))
fun Modifier.width(width: Dp): Modifier = then(ValueElement("width", width.value))
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = then(ValueElement("fillMaxWidth", fraction))
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = then(ValueElement("fillMaxHeight", fraction))
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = then(ValueElement("fillMaxSize", fraction))
fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    then(ValueElement("padding", horizontal.value, vertical.value))
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier =
    then(ValueElement("heightIn", min.value, max.value))
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier =
    then(ValueElement("widthIn", min.value, max.value))

/**
 * verticalArrangement is ignored here, while Compose uses it to place the children; the node keeps
 * only the modifier.
 */
fun Column(modifier: Modifier = Modifier, verticalArrangement: Arrangement.Vertical = Arrangement.Top, content: ColumnScope.() -> Unit) {
    currentComposer.emitNode("Column", modifier) { ColumnScopeInstance.content() }
}

fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: RowScope.() -> Unit,
) {
    // horizontalArrangement and verticalAlignment are ignored here, while Compose's Row uses them
    // to place its children.
    currentComposer.emitNode("Row", modifier) { RowScopeInstance.content() }
}

fun Spacer(modifier: Modifier) {
    currentComposer.emitNode("Spacer", modifier)
}

/** BoxWithConstraints: a Box whose content knows the available width (the screen width of the configuration). */
fun BoxWithConstraints(modifier: Modifier?, contentAlignment: Alignment?, content: Any?, composer: Composer, changed: Int) {
    // contentAlignment is ignored here, while Compose aligns the content with it.
    val widthDp = (composer.consume(LocalConfiguration) as android.content.res.Configuration).screenWidthDp
    val scope = object : BoxWithConstraintsScope {
        override val maxWidth: Dp = widthDp.dp
    }
    composer.emitNode("Box", modifier) { runContent1(content, scope, composer) }
}

/** BoxScopeInstance (renamed): a() = Modifier.align(TopStart). */
class a_2 {
    fun a(): Modifier = Modifier.then(ValueElement("align", Alignment.TopStart))

    companion object {
        @JvmField val a = a_2()
    }
}

