package app.billing

import animation.Animator
import geometry.ColorDefaults

class TimedEmitter(
    private val repository: Animator,
    private val delayMillis: Long
) {
    /**
     * The delay in milliseconds is wrapped as the animation target, not used as a wait.
     */
    suspend fun emit() {
        repository.animateTo(
            ColorDefaults(delayMillis),
            AnimationDefaults.animationSpec
        )
    }
}
