/*
 * Stand-in for an R8-merged Compose static bag under the renamed package scrolling: verticalScroll,
 * rememberScrollState and painterResource.
 */
package scrolling

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.Painter

object ScrollSupport {
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState = androidx.compose.foundation.rememberScrollState(composer)
    @JvmStatic fun painterResource(id: Int, composer: Composer): Painter = androidx.compose.ui.res.painterResource(id, composer)
}
