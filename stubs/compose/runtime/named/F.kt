/*
 * Stand-in for the obfuscated Compose runtime classes in package F (composer, state, effects,
 * the structural policy, the composition coroutine scope holder).
 */
package F

import androidx.compose.runtime.EffectSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

typealias o_2 = androidx.compose.runtime.Composer
typealias k_2 = androidx.compose.runtime.Composer
typealias q_2 = app.queue.ComposeEffectsKt
typealias V_2 = app.queue.StateMarker
typealias a0_2 = app.queue.ObservableState
typealias U0_2 = runtime.DerivedState
typealias D0_2 = androidx.compose.runtime.SkippableUpdater

/** Remembered holder of a composition coroutine scope; the scope is cancelled when it is forgotten. */
class y_2(@JvmField val a: CoroutineScope) : EffectSlot {
    override fun leave() = a.cancel()
}
