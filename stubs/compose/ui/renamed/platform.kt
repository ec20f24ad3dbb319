/*
 * Stand-in for Compose UI platform pieces under the renamed package platform: the clipboard's local,
 * dispose callbacks, view compositions and the listeners the host view registers.
 */
package platform

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.ClipboardManager

object LocalProviders {
    @JvmField val LocalClipboard: ProvidableCompositionLocal<ClipboardManager> = androidx.compose.ui.platform.LocalClipboardManager
}

/** A callback run when a composition leaves; Java callers invoke onDispose. */
class DisposeCallback(@JvmField val onDispose: () -> Unit)

/** The composition a dialog or popup view holds. */
open class ViewComposition {
    var disposed: Boolean = false
    /**
     * This only sets the flag, whereas disposing a Compose composition also runs the onDispose of
     * its effects.
     */
    fun dispose() { disposed = true }
}

/** The host view's listener for attach and detach. */
open class AttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}
    override fun onViewDetachedFromWindow(v: View) {}
}

/** The host view's listener for configuration changes. */
open class ConfigurationCallbacks : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {}
    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {}
}

/** The android view compositions are hosted in. */
open class HostView(context: Context) : View(context)
