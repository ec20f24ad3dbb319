/* Stand-in for Compose UI's Android frame clock: the main thread Choreographer and a frame callback. */
package app.queue

import android.view.Choreographer

object FrameClock {
    val choreographer: Choreographer by lazy { Choreographer.getInstance() }
}

/** The host's frame callback. */
class FrameCallbackHolder : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {}
}
