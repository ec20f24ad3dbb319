/*
 * Stand-in for androidx.customview.poolingcontainer.PoolingContainerListener under the scrambled
 * name handlers.ContainerListener.
 */
package handlers

fun interface ContainerListener {
    fun onRelease()
}
