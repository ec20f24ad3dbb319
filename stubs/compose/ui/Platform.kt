/*
 * Stand-in for Jetpack Compose platform locals (androidx.compose.ui.platform): the context,
 * configuration, lifecycle owner and clipboard given to the composition; AbstractComposeView's
 * content entry point.
 */
package androidx.compose.ui.platform

import android.content.ClipData
import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.AnnotatedString

@JvmField val LocalContext: ProvidableCompositionLocal<Context> =
    staticCompositionLocalOf { throw IllegalStateException("CompositionLocal LocalContext not present") }

@JvmField val LocalConfiguration: ProvidableCompositionLocal<Configuration> =
    staticCompositionLocalOf { throw IllegalStateException("CompositionLocal LocalConfiguration not present") }

@JvmField val LocalLifecycleOwner: ProvidableCompositionLocal<Any?> =
    staticCompositionLocalOf { throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present") }

/** Clipboard of the composition; the host gives one over its context. Without one, text goes nowhere. */
@JvmField val LocalClipboardManager: ProvidableCompositionLocal<ClipboardManager> =
    staticCompositionLocalOf { AndroidClipboardManager(null) }

interface ClipboardManager {
    fun setText(text: AnnotatedString)
}

/** Clipboard over the system clipboard of [context] (when given). */
class AndroidClipboardManager(private val context: Context?) : ClipboardManager {
    override fun setText(text: AnnotatedString) {
        // Only the plain text is copied, and nothing is copied without a context. The library's
        // manager always has a context and keeps the string's spans.
        val system = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? android.content.ClipboardManager
        system?.setPrimaryClip(ClipData.newPlainText("plain text", text.text))
    }
}

/** A view that hosts composable content; Content composes it. */
abstract class AbstractComposeView(context: Context) : android.widget.FrameLayout(context) {
    abstract fun Content(changed: Int, composer: Composer)
}
