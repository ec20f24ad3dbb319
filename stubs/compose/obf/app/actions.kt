/*
 * Stand-in for a Compose merged one-argument lambda (R8 class-merging): kind 5 finishes a recomposer
 * shutdown when its effect job completes; kind 20 draws a path with a brush.
 */
package app.actions

import androidx.compose.runtime.Recomposer
import app.drawscope.DrawScope

class ActionHandler(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        if (kind == 5) {
            val recomposer = first as Recomposer
            synchronized(recomposer.lock) {
                recomposer.closeCause = (second as Throwable?) ?: (p as Throwable?)
                recomposer.state.set(null, Recomposer.State.ShutDown)
            }
        } else {
            (p as DrawScope).ops.add(listOf("path", first, second))
        }
    }
}
