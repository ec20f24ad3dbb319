/*
 * Stand-in for Jetpack Compose's Recomposer and snapshot internals (androidx.compose.runtime
 * Recomposer, collection.IdentityArraySet, snapshots.*, saveable.SaveableHolder). Only library
 * internals touch these: they hold values and nothing more; the headless host recomposes itself.
 */
package androidx.compose.runtime

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

class Recomposer {
    enum class State { ShutDown, ShuttingDown, Inactive, Idle, PendingWork }

    /** The shared state cell; set(owner, value) moves the recomposer to value. */
    inner class StateCell {
        fun set(owner: Any?, value: State) { _state.value = value }
    }

    @JvmField val stateLock = Any()
    val lock: Any get() = stateLock
    val _state = MutableStateFlow(State.Inactive)
    val state = StateCell()
    var job: Job? = null
    var closed: Any? = null
    var closeCause: Throwable? = null
    val snapshotInvalidations = ArrayList<Any?>()
    /** The waiting recompose loop, if any. */
    var workContinuation: Continuation<Unit>? = null

    /** With invalidations queued, moves to PendingWork and hands back the waiting loop to resume. */
    fun deriveStateLocked(): Continuation<Unit>? {
        // Only queued snapshot invalidations count here; Compose's Recomposer also weighs its
        // other pending work.
        if (snapshotInvalidations.isEmpty() || _state.value < State.Idle) return null
        _state.value = State.PendingWork
        return workContinuation.also { workContinuation = null }
    }
}
