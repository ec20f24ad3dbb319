/*
 * Stand-in for an R8-merged Compose static bag under the renamed package drawing: rememberSaveable
 * (kept while its inputs stay equal), BorderStroke with a solid colour, and the alpha modifier.
 */
package drawing

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.ValueElement
import graphics.SolidColor

object BackIconCache {
    private class Saved(val inputs: Array<Any?>, val value: Any?)

    /** rememberSaveable(inputs, saver, init, composer, changed): init's value, made again when the inputs change. */
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, saver: Any?, init: () -> Any?, composer: Composer, changed: Int): Any? {
        /**
         * The saver is ignored, so unlike Compose the value is not restored after recreation.
         */
        composer.startReplaceableGroup(-1064399047)
        val slot = composer.rememberedValue()
        val value = if (slot is Saved && slot.inputs.contentEquals(inputs)) {
            slot.value
        } else {
            init().also { composer.updateRememberedValue(Saved(inputs, it)) }
        }
        composer.endReplaceableGroup()
        return value
    }

    @JvmStatic fun border(width: Float, color: Long): BorderStroke = BorderStroke(width, SolidColor(color))

    @JvmStatic fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.then(ValueElement("alpha", alpha))
}
