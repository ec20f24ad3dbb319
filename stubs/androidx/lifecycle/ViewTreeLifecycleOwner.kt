/*
 * Stand-in for androidx.lifecycle.ViewTreeLifecycleOwner.set, as the scrambled files name it
 * (androidx.lifecycle.X_2.h): the lifecycle owner attached to a view.
 */
package androidx.lifecycle

import android.view.View
import java.util.WeakHashMap

object X_2 {
    private val owners = WeakHashMap<View, LifecycleOwner?>()

    @JvmStatic
    fun h(view: View, owner: LifecycleOwner?) {
        synchronized(owners) { owners[view] = owner }
    }
}
