/*
 * Stand-in for androidx.customview.poolingcontainer (PoolingContainerListener and the per-view
 * listener holder) under the scrambled names handlers.ContainerListener and
 * pooling.ListenerHolders: each view keeps the listeners told when the view leaves its pool.
 */
package pooling

import android.view.View
import handlers.ContainerListener
import java.util.WeakHashMap

class ListenerHolder {
    val listeners: MutableList<ContainerListener> = ArrayList()
}

object ListenerHolders {
    private val holders = WeakHashMap<View, ListenerHolder>()

    fun holderOf(view: View): ListenerHolder = synchronized(holders) { holders.getOrPut(view) { ListenerHolder() } }
}
