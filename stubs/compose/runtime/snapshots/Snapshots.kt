/*
 * Stand-in for Jetpack Compose snapshot internals (androidx.compose.runtime.collection
 * IdentityArraySet, snapshots ReaderKind/StateObjectImpl/SnapshotStateObserver,
 * saveable SaveableHolder/SaveableStateRegistry): plain holders of values.
 */
package androidx.compose.runtime.snapshots

import java.util.concurrent.atomic.AtomicReference

enum class ReaderKind { Composition, SnapshotFlow }

/** A state object that holds which kinds of reader have read it (one bit per ReaderKind). */
open class StateObjectImpl {
    @JvmField var readerKinds: Int = 0
    fun isReadIn(kind: ReaderKind): Boolean = readerKinds and (1 shl kind.ordinal) != 0
}

/** Collects applied change sets and hands them to onChangedExecutor. */
class SnapshotStateObserver(val onChangedExecutor: (() -> Unit) -> Unit) {
    /** null, one Set, or a List of Sets not drained yet. */
    val pendingChanges = AtomicReference<Any?>(null)
    private val queued = ArrayList<Set<*>>()

    /** Moves pending change sets to the queue; true when there were any. */
    fun drainChanges(): Boolean {
        val p = pendingChanges.getAndSet(null) ?: return false
        synchronized(queued) {
            when (p) {
                is Set<*> -> queued.add(p)
                is List<*> -> p.forEach { queued.add(it as Set<*>) }
            }
        }
        return true
    }

    /** Hands the queued change sets over and clears the queue. */
    fun sendNotifications(): List<Set<*>> = synchronized(queued) { ArrayList(queued).also { queued.clear() } }
}
