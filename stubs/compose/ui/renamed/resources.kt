/*
 * Stand-in for an R8-merged Compose static bag under the renamed package resources: stringResource
 * (plain and formatted), Dialog and Crossfade.
 */
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.window.DialogProperties

object ResourceStrings {
    @JvmStatic fun stringResource(id: Int, composer: Composer): String =
        androidx.compose.ui.res.stringResource(id, composer)

    @JvmStatic fun formattedStringResource(id: Int, args: Array<Any?>, composer: Composer): String =
        androidx.compose.ui.res.stringResource(id, args, composer)

    @JvmStatic fun format(id: Int, args: Array<Any?>, composer: Composer): String = formattedStringResource(id, args, composer)

    @JvmStatic fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties?, content: Any?, composer: Composer, changed: Int) =
        androidx.compose.ui.window.Dialog(onDismissRequest, properties, content, composer, changed)

    @JvmStatic fun Crossfade(targetState: Any?, modifier: androidx.compose.ui.Modifier?, animationSpec: Any?, label: String?,
                             content: Any?, composer: Composer, changed: Int) =
        androidx.compose.animation.Crossfade(targetState, modifier, animationSpec, label, content, composer, changed)
}
