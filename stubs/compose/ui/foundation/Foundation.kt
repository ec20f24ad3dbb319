/*
 * Stand-in for Jetpack Compose foundation (androidx.compose.foundation): borders, backgrounds,
 * scrolling and the clickable modifier as plain modifier values; clickable makes the node pressable.
 */
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.ClickElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.ValueElement
import androidx.compose.ui.graphics.Brush

/** A border of the given width (dp) drawn with a brush. */
class BorderStroke(val width: Float, val brush: Brush)

class BorderModifierNodeElement(val width: Float, val brush: Brush, val shape: Any?) : Modifier.Element

class ScrollState(initial: Int) {
    var value: Int = initial
}

/**
 * Gives a new state on each call, where the library's rememberScrollState keeps one across
 * recompositions.
 */
fun rememberScrollState(): ScrollState = ScrollState(0)

/** rememberScrollState in compiled form. */
fun rememberScrollState(composer: Composer): ScrollState {
    val slot = composer.rememberedValue()
    if (slot is ScrollState) return slot
    return ScrollState(0).also { composer.updateRememberedValue(it) }
}

fun Modifier.horizontalScroll(state: ScrollState): Modifier = then(ValueElement("horizontalScroll", state))
fun Modifier.verticalScroll(state: ScrollState): Modifier = then(ValueElement("verticalScroll", state))

fun Modifier.background(brush: Brush): Modifier = then(ValueElement("background", brush))

/** A press on the node runs onClick. */
fun Modifier.clickable(onClick: () -> Any?): Modifier = then(ClickElement(onClick))
