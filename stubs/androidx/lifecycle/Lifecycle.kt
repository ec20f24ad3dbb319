/*
 * Stand-in for androidx.lifecycle's Lifecycle, LifecycleRegistry, LifecycleOwner, LifecycleObserver and
 * LifecycleEventObserver (AndroidX, not served here): an owner moves through states, and each observer
 * is brought step by step to the owner's state with the events in between. The scrambled name
 * androidx.lifecycle.v_2 is the owner (what the Java files cast to, so the owner interface extends it).
 */
package androidx.lifecycle

import java.lang.ref.WeakReference

abstract class Lifecycle {
    abstract val currentState: State

    abstract fun addObserver(observer: LifecycleObserver)

    abstract fun removeObserver(observer: LifecycleObserver)

    /** The obfuscated name of removeObserver. */
    fun b(observer: LifecycleObserver) = removeObserver(observer)

    enum class State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }

    enum class Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

        val targetState: State
            get() = when (this) {
                ON_CREATE, ON_STOP -> State.CREATED
                ON_START, ON_PAUSE -> State.STARTED
                ON_RESUME -> State.RESUMED
                ON_DESTROY -> State.DESTROYED
                ON_ANY -> throw IllegalArgumentException("ON_ANY has no target state")
            }

        companion object {
            /** The event that leaves state upwards, if any. */
            fun upFrom(state: State): Event? = when (state) {
                State.INITIALIZED -> ON_CREATE
                State.CREATED -> ON_START
                State.STARTED -> ON_RESUME
                else -> null
            }

            /** The event that leaves state downwards, if any. */
            fun downFrom(state: State): Event? = when (state) {
                State.RESUMED -> ON_PAUSE
                State.STARTED -> ON_STOP
                State.CREATED -> ON_DESTROY
                else -> null
            }
        }
    }
}

/** Marker for objects that watch a lifecycle. */
interface LifecycleObserver

fun interface LifecycleEventObserver : LifecycleObserver {
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}

/** The owner as the scrambled Java files name it. */
interface v_2 {
    val lifecycle: Lifecycle
}

interface LifecycleOwner : v_2

/** The lifecycle an owner (the activity) drives with handleLifecycleEvent. */
open class LifecycleRegistry(owner: LifecycleOwner) : Lifecycle() {
    private val owner = WeakReference(owner)
    private val observers = LinkedHashMap<LifecycleObserver, State>()
    private var state = State.INITIALIZED

    /**
     * This stub has no main-thread check, unlike AndroidX's registry, which throws when the state
     * changes off the main thread.
     */
    override var currentState: State
        get() = state
        set(value) = moveTo(value)

    fun handleLifecycleEvent(event: Lifecycle.Event) = moveTo(event.targetState)

    override fun addObserver(observer: LifecycleObserver) {
        if (observers.containsKey(observer)) return
        observers[observer] = if (state == State.DESTROYED) State.DESTROYED else State.INITIALIZED
        sync(observer)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    private fun moveTo(next: State) {
        if (state == next) return
        check(!(state == State.INITIALIZED && next == State.DESTROYED)) { "no event down from INITIALIZED" }
        val up = next > state
        state = next
        // Upwards in the order observers came, downwards in the reverse order.
        val order = observers.keys.toList().let { if (up) it else it.asReversed() }
        for (observer in order) sync(observer)
        if (state == State.DESTROYED) observers.clear()
    }

    private fun sync(observer: LifecycleObserver) {
        while (true) {
            val at = observers[observer] ?: return
            val event = when {
                at < state -> Event.upFrom(at)
                at > state -> Event.downFrom(at)
                else -> null
            } ?: return
            observers[observer] = event.targetState
            // Once the owner has been collected, this stub stops quietly, while AndroidX's
            // registry throws IllegalStateException.
            val source = owner.get() ?: return
            // Only LifecycleEventObserver hears events here. AndroidX also adapts
            // DefaultLifecycleObserver and annotated observers.
            if (observer is LifecycleEventObserver) observer.onStateChanged(source, event)
        }
    }
}
