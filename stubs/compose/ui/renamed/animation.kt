/*
 * Stand-in for Compose animation under the renamed package animation, headless: animations settle at
 * once (animateFloat gives its target, animateTo jumps to it); transitions hold their lists.
 */
package animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf

/** tween(durationMillis, defaults, easing). */
class TweenSpec(val durationMillis: Int, val easing: Any?)

object AnimationSpecs {
    @JvmStatic fun tween(durationMillis: Int, defaults: Int, easing: Any?): TweenSpec = TweenSpec(durationMillis, easing)
}

object Easings {
    /**
     * This is the identity curve, so progress is linear, unlike Compose's standard easing, which
     * is a cubic Bézier curve.
     */
    @JvmField val Standard: (Float) -> Float = { it }
}

object FloatAnimations {
    /** animateFloatAsState(target, spec, label, composer): a state at the target. */
    @JvmStatic fun animateFloat(target: Float, spec: Any?, label: String?, composer: Composer): app.queue.ObservableState {
        composer.startReplaceableGroup(668842840)
        var slot = composer.rememberedValue()
        if (slot === Composer.Empty) {
            slot = mutableStateOf<Any?>(target)
            composer.updateRememberedValue(slot)
        }
        val state = slot as app.queue.ObservableState
        if (state.value != target) state.value = target
        composer.endReplaceableGroup()
        return state
    }
}

/** An animatable value; animateTo settles at the target at once. */
open class Animator(initial: Any?) {
    val value = mutableStateOf<Any?>(initial)
    suspend fun animateTo(target: Any?, spec: Any?) { value.value = target }
}

/** AnimationVector2D. */
class Vector2D(@JvmField val v1: Float, @JvmField val v2: Float)

open class AnimationState
open class TransitionAnimation

class DeferredAnimationData(@JvmField val animation: AnimationState)

class DeferredAnimation {
    @JvmField val dataState = mutableStateOf<Any?>(null)
}

class InfiniteTransition {
    val running = ArrayList<TransitionAnimation>()
    fun removeAnimation(animation: TransitionAnimation) { running.remove(animation) }
}

class AnimationHost(@JvmField val owner: InfiniteTransition)

open class Transition {
    @JvmField val childTransitions = ArrayList<Transition>()
    @JvmField val animations = ArrayList<AnimationState>()
    var disposed = false
    fun onDisposed() { disposed = true }
}
