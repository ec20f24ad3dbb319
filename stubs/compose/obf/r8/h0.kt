/* Stand-in for Compose UI pointerInput under its R8 name (h0.w_2.a): the modifier holding the key and the handler. */
package h0

import androidx.compose.ui.Modifier
import androidx.compose.ui.ValueElement

object w_2 {
    @JvmStatic fun a(modifier: Modifier, key: Any?, block: Any?): Modifier = modifier.then(ValueElement("pointerInput", key, block))
}
