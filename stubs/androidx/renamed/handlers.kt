/*
 * Stand-in for androidx.customview.poolingcontainer.PoolingContainerListener under the scrambled
 * name handlers.ContainerListener (the files only cast to it and remove it from a view's holder).
 */
package handlers

interface ContainerListener
