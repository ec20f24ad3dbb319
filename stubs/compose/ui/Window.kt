/*
 * Stand-in for Jetpack Compose windows (androidx.compose.ui.window), headless: a Dialog is a "Dialog"
 * node with its content in the same tree; DialogLayout and PopupLayout are the plain host views.
 */
package androidx.compose.ui.window

import android.content.Context
import android.view.WindowManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.runContent0

enum class SecureFlagPolicy { Inherit, SecureOn, SecureOff }

class DialogProperties(val securePolicy: SecureFlagPolicy, val usePlatformDefaultWidth: Boolean)

/** Dialog in compiled form (onDismissRequest, properties, content, composer, changed). */
fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties?, content: Any?, composer: Composer, changed: Int) {
    /**
     * onDismissRequest is never called here; the library's Dialog calls it on back press or an
     * outside tap.
     */
    composer.emitNode("Dialog") { runContent0(content, composer) }
}


/** The view a dialog's content is composed in; Content composes [content]. */
open class DialogLayout(context: Context) : android.widget.FrameLayout(context) {
    @JvmField var composition: platform.ViewComposition? = null
    @JvmField var content: Any? = null
    fun Content(changed: Int, composer: Composer) = runContent0(content, composer)
}

/** The view a popup's content is composed in. */
open class PopupLayout(context: Context) : android.widget.FrameLayout(context) {
    @JvmField var composition: platform.ViewComposition? = null
    @JvmField var content: Any? = null
    @JvmField val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    fun Content(changed: Int, composer: Composer) = runContent0(content, composer)
}
