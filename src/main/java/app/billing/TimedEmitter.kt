/*
 * Animates the Animator toward an Offset whose packed value is delayMillis, using
 * AnimationDefaults.animationSpec.
 */
package app.billing

import androidx.compose.ui.geometry.Offset
import animation.Animator

class TimedEmitter(
    private val repository: Animator,
    private val delayMillis: Long
) {
    suspend fun emit() {
        repository.animateTo(
            Offset(delayMillis),
            AnimationDefaults.animationSpec
        )
    }
}
