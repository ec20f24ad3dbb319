/* Stand-in for Compose UI's Android frame clock: the main thread Choreographer and a frame callback. */
package app.queue

import android.view.Choreographer

object FrameClock {
    val choreographer: Choreographer by lazy { Choreographer.getInstance() }
}

/** A frame callback that keeps the time of the last frame. */
class FrameCallbackHolder : Choreographer.FrameCallback {
    var lastFrameNanos: Long = 0L

    override fun doFrame(frameTimeNanos: Long) {
        lastFrameNanos = frameTimeNanos
    }
}
