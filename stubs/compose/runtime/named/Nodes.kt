/*
 * Stand-in for a Compose runtime holder of a waiting resumption (app.nodes.Holder).
 */
package app.nodes

class Holder {
    /** Resumed with the cause (null when finished normally). */
    fun interface Waiter {
        fun resumeWith(cause: Throwable?)
    }

    var continuation: Waiter? = null
}
