/* Stand-in for Compose animation pieces as compiled into the app: AnimationVector4D and a visibility transition. */
package app.animation

class Vector4(var x: Float, var y: Float, var z: Float, var w: Float)

/** State of an AnimatedVisibility; headless transitions finish at once. */
class VisibilityState {
    val transition = Transition()

    class Transition {
        var isRunning: Boolean = false
    }
}

