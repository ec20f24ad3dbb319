/*
 * Stand-in for androidx.lifecycle.ViewTreeLifecycleOwner.set (AndroidX, not served here): the
 * lifecycle owner attached to a view.
 */
package androidx.lifecycle

import android.view.View
import java.util.WeakHashMap

object ViewTreeLifecycleOwner {
    private val owners = WeakHashMap<View, LifecycleOwner?>()

    @JvmStatic
    fun set(view: View, owner: LifecycleOwner?) {
        // The owner is kept in a map here, not in a view tag as in AndroidX.
        synchronized(owners) { owners[view] = owner }
    }
}
