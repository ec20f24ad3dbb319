/*
 * Stand-in for Jetpack Compose resources (androidx.compose.ui.res): strings from the context of the
 * composition, and drawables as painters that remember their resource id.
 */
package androidx.compose.ui.res

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext

/** A drawable to paint; headless, its resource id and name. */
class Painter(val id: Int, val name: String?)

fun stringResource(id: Int): String = stringResource(id, currentComposer)

fun stringResource(id: Int, vararg formatArgs: Any?): String =
    stringResource(id, arrayOf(*formatArgs), currentComposer)

/** stringResource in compiled form. */
fun stringResource(id: Int, composer: Composer): String =
    (composer.consume(LocalContext) as Context).resources.getString(id)

/** Formatted stringResource in compiled form. */
fun stringResource(id: Int, formatArgs: Array<Any?>, composer: Composer): String =
    (composer.consume(LocalContext) as Context).resources.getString(id, *formatArgs)

/** painterResource in compiled form. */
fun painterResource(id: Int, composer: Composer): Painter {
    val context = composer.consume(LocalContext) as Context
    /**
     * A missing id gives a null name here, where the library's painterResource throws.
     */
    val name = runCatching { context.resources.getResourceEntryName(id) }.getOrNull()
    return Painter(id, name)
}
