/*
 * Stand-in for Jetpack Compose's effect and state helpers (androidx.compose.runtime LaunchedEffect,
 * DisposableEffect, rememberUpdatedState, derivedStateOf, rememberCoroutineScope, Updater,
 * SkippableUpdater, updateChangedFlags, composeRuntimeError, collectAsState). Effects start after
 * the composition pass, restart when their keys change and end when their group leaves.
 */
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A remembered value that holds running work, ended when its slot is forgotten. */
interface EffectSlot {
    fun leave()
}

internal fun Composer.scope(): CoroutineScope =
    hostScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main).also { hostScope = it }

/** Calls a compiled suspend block (a Function2 of scope and continuation) inside a coroutine. */
@Suppress("UNCHECKED_CAST")

internal class LaunchedEffectSlot(private val scope: CoroutineScope, private val block: Any?) : EffectSlot {
    private var job: Job? = null
    private var left = false
    @Suppress("UNCHECKED_CAST")
    fun start() { if (!left) job = scope.launch(block = block as suspend CoroutineScope.() -> Unit) }
    override fun leave() { left = true; job?.cancel(); job = null }
}

/** The receiver a DisposableEffect's effect is called on; onDispose makes its result. */
class DisposableEffectScope {
    fun onDispose(onDisposeEffect: () -> Unit): runtime.DisposeAction = object : runtime.DisposeAction {
        override fun run() = onDisposeEffect()
    }
}

internal class DisposableEffectSlot(private val effect: Any) : EffectSlot {
    private var result: runtime.DisposeAction? = null
    private var started = false
    private var left = false
    @Suppress("UNCHECKED_CAST")
    fun start() {
        if (left) return
        result = (effect as (Any?) -> Any?).invoke(DisposableEffectScope()) as runtime.DisposeAction?
        started = true
    }
    override fun leave() {
        left = true
        if (started) { started = false; result?.run(); result = null }
    }
}

/** Remembers a new slot from make whenever one of keys changed, and starts it after the pass. */
internal fun <S : EffectSlot> Composer.effect(keys: Array<out Any?>, make: () -> S, start: (S) -> Unit) {
    startReplaceableGroup(-1371986847)
    var invalid = false
    for (k in keys) invalid = changed(k) or invalid
    val old = rememberedValue()
    if (invalid || old === Composer.Empty) {
        val slot = make()
        updateRememberedValue(slot)
        afterPass.add { start(slot) }
    }
    endReplaceableGroup()
}

internal fun Composer.launchedEffect(keys: Array<out Any?>, block: Any?) {
    val scope = scope()
    effect(keys, { LaunchedEffectSlot(scope, block) }, { it.start() })
}

internal fun Composer.disposableEffect(keys: Array<out Any?>, effect: Any) =
    effect(keys, { DisposableEffectSlot(effect) }, { it.start() })

/** A state that always holds the latest value given, without asking for recomposition. */
internal fun Composer.rememberUpdatedState(value: Any?): app.queue.ObservableState {
    startReplaceableGroup(-1058319986)
    var st = rememberedValue()
    if (st === Composer.Empty) {
        st = SnapshotState(value, StructuralEqualityPolicy)
        updateRememberedValue(st)
    }
    (st as SnapshotState).setQuietly(value)
    endReplaceableGroup()
    return st
}

/** A coroutine scope of the host that is cancelled when its remembered slot leaves. */
internal fun Composer.compositionScope(): CoroutineScope =
    CoroutineScope(scope().coroutineContext + Job(scope().coroutineContext[Job]))

/** Follows flow: the state takes each new value, which recomposes the host. */
internal fun Composer.collectAsState(flow: StateFlow<*>): app.queue.ObservableState {
    startReplaceableGroup(-1439883919)
    var st = rememberedValue()
    if (st === Composer.Empty) {
        st = SnapshotState(flow.value, StructuralEqualityPolicy)
        updateRememberedValue(st)
    }
    val state = st as SnapshotState
    val collect: suspend CoroutineScope.() -> Unit = { flow.collect { state.value = it } }
    launchedEffect(arrayOf(flow), collect)
    endReplaceableGroup()
    return state
}

/** Sets a node property through the composer (Updater.set). */
internal fun <T, V> Composer.setNode(value: V, block: T.(V) -> Unit) {
    // Applies block on every pass, unlike Compose's Updater.set, which applies only while
    // inserting or when value differs from the remembered one.
    rememberedValue()
    updateRememberedValue(value)
    apply(value, block)
}

class Updater<T>(@JvmField val composer: Composer) {
    fun <V> set(value: V, block: T.(V) -> Unit) = composer.setNode(value, block)
}

class SkippableUpdater(@JvmField val composer: Composer)

/**
 * Flags for re-invoking a function from a restart block: each parameter marked as changed (0b100)
 * becomes uncertain (0) so that it is compared again; the force bit is kept.
 */
fun updateChangedFlags(flags: Int): Int {
    var out = flags
    var shift = 1
    while (shift + 2 < 32) {
        if ((flags shr shift) and 0x7 == 0x4) out = out and (0x7 shl shift).inv()
        shift += 3
    }
    return out
}

fun composeRuntimeError(message: String): Nothing =
    throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")
