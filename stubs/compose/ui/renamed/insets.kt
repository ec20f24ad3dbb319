/*
 * Stand-in for Compose foundation's window-insets holder under the renamed package insets: plain
 * values that Java dispose actions read and write.
 */
package insets

import android.view.View

class InsetsHolder {
    @JvmField var accessCount: Int = 0
    @JvmField var attachListener: View.OnAttachStateChangeListener? = null
}
