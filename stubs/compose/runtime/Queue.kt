/*
 * Stand-in for Jetpack Compose runtime names as the scrambled files call them: app.queue.*
 * (observable state, effect helpers, the structural policy). They point at the
 * androidx.compose.runtime stand-ins.
 */
package app.queue

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DerivedSnapshotState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.SnapshotState
import androidx.compose.runtime.StructuralEqualityPolicy
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionScope
import androidx.compose.runtime.disposableEffect
import androidx.compose.runtime.launchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setNode
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope

/** A state the compiled screens use without type arguments; value is read and written. */
interface ObservableState : androidx.compose.runtime.MutableState<Any?>, runtime.DerivedState {
    override var value: Any?
}

/** Holder of the structural equality policy (equal values do not count as a change). */
object StateMarker {
    @JvmField val STRUCTURAL_POLICY: SnapshotMutationPolicy<Any?> = StructuralEqualityPolicy
    @JvmField val e: SnapshotMutationPolicy<Any?> = STRUCTURAL_POLICY
}

/** Effects and state helpers, under their named and their obfuscated (ComposeEffectsKt) member names. */
object ComposeEffectsKt {
    fun DisposableEffect(key: Any?, effect: Any, composer: Composer) =
        composer.disposableEffect(arrayOf(key), effect)

    fun DisposableEffectPair(key1: Any?, key2: Any?, effect: Any, composer: Composer) =
        composer.disposableEffect(arrayOf(key1, key2), effect)

    fun LaunchedEffect(composer: Composer, key: Any?, block: Any?) = composer.launchedEffect(arrayOf(key), block)

    fun LaunchedEffectPair(key1: Any?, key2: Any?, block: Any?, composer: Composer) =
        composer.launchedEffect(arrayOf(key1, key2), block)

    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): ObservableState = SnapshotState(value, policy)

    fun <T, V> setNodeValue(composer: Composer, value: V, block: T.(V) -> Unit) = composer.setNode(value, block)

    /** updateChangedFlags */
    fun N(flags: Int): Int = updateChangedFlags(flags)
    /** Updater.set */
    fun <T, V> M(composer: Composer, value: V, block: T.(V) -> Unit) = composer.setNode(value, block)
    /** mutableStateOf */
    fun F(value: Any?, policy: SnapshotMutationPolicy<Any?>): ObservableState = mutableStateOf(value, policy)
    /** rememberUpdatedState */
    fun I(value: Any?, composer: Composer): ObservableState = composer.rememberUpdatedState(value)
    /** derivedStateOf */
    fun z(calculation: () -> Any?): runtime.DerivedState = DerivedSnapshotState(calculation)
    /** createCompositionCoroutineScope */
    fun w(composer: Composer): CoroutineScope = composer.compositionScope()
    /** DisposableEffect */
    fun d(key: Any?, effect: Any, composer: Composer) = DisposableEffect(key, effect, composer)
    /** LaunchedEffect */
    fun e(composer: Composer, key: Any?, block: Any?) = LaunchedEffect(composer, key, block)
}
