/*
 * Stand-in for Jetpack Compose's observable state (androidx.compose.runtime MutableState,
 * mutableStateOf, SnapshotMutationPolicy, derivedStateOf; app.queue.ObservableState is the
 * raw-typed state the compiled screens cast to, runtime.DerivedState the read-only one). A write
 * that changes the value tells every live host to recompose.
 */
package androidx.compose.runtime

import java.util.concurrent.CopyOnWriteArrayList

interface MutableState<T> {
    var value: T
}

interface SnapshotMutationPolicy<in T> {
    fun equivalent(a: T, b: T): Boolean
}

internal object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a == b
    override fun toString() = "StructuralEqualityPolicy"
}

/** Hosts that recompose when a state changes. */
internal object StateWrites {
    val listeners = CopyOnWriteArrayList<() -> Unit>()
    fun changed() = listeners.forEach { it() }
}

/** The one state class behind every state name. */
internal class SnapshotState(initial: Any?, private val policy: SnapshotMutationPolicy<Any?>) : app.queue.ObservableState {
    @Volatile private var current: Any? = initial
    override var value: Any?
        get() = current
        set(v) {
            // Writes take effect at once; Compose isolates them in snapshots.
            if (policy.equivalent(current, v)) return
            current = v
            StateWrites.changed()
        }
    /** Sets the value without asking hosts to recompose (for values taken during composition). */
    fun setQuietly(v: Any?) { current = v }
    override fun toString() = "MutableState(value=$current)"
}

@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = StructuralEqualityPolicy): MutableState<T> =
    SnapshotState(value, policy as SnapshotMutationPolicy<Any?>) as MutableState<T>

/** A state whose value is worked out by calculation on each read. */
internal class DerivedSnapshotState(private val calculation: () -> Any?) : runtime.DerivedState {
    // Recomputes on each read; Compose's derivedStateOf caches until a dependency changes.
    override val value: Any? get() = calculation()
}
