/*
 * Dispatches on caseIndex to one of twenty branches, each reading its state from the single
 * captured value and its inputs from the two invocation arguments. Cases 0, 1, 11 and 16 are
 * composable bodies that skip when allowed, and cases 4, 5, 10, 12 and 17 forward composition to a
 * captured layout, view or handle. Cases 2, 3 and 7 react to applied snapshot changes. The rest
 * perform a saver check, a modifier fold step, a visibility test, an alignment offset, two
 * delimiter searches, a drag forward and a flow context check. The captured value must have the
 * type its case casts to, or the cast throws when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.callbacks

import androidx.compose.animation.EnterExitState
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.TextFieldCursorHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.materialize
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.DialogLayout
import androidx.compose.ui.window.PopupLayout
import app.animation.VisibilityState
import app.host.ContentHost
import app.ui.ActionLambda
import app.zaldevel.PremiumCode
import com.google.firebase.analytics.FirebaseAnalytics
import com.waveo.companion.MainActivity
import com.waveo.companion.R
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import resources.ResourceStrings

/**
 * caseIndex selects the branch; any value outside 0 to 18 reaches the flow context check at the
 * end.
 */
class DispatchLambda(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    constructor(captured: Any?, marker: Int, caseIndex: Int) : this(captured, caseIndex)

    /**
     * Wrapping a list saver selects case 6.
     */
    constructor(save: Function2<*, *, *>) : this(save, 6)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // Case 0 draws the usage text for a card's chip, filling the string with activationCount
        // and then maxActivations in that order, for example 2 and then 10.
        0 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val code = captured as PremiumCode
                val formatArgs = arrayOf<Any?>(code.activationCount, code.maxActivations)
                Text(ResourceStrings.format(R.string.premium_redemption_times_used, formatArgs, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(LocalTypography) as Typography).labelMedium, composer, 0, 0, 65534)
            }
            Unit
        }
        // Case 1 shows a snackbar host bound to the captured host state.
        1 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                SnackbarHost(captured as SnackbarHostState, null, null, composer, 0)
            }
            Unit
        }
        2 -> {
            // Records changed state objects for recomposition and wakes the recomposer if needed.
            val changes = p1 as Set<*>
            val recomposer = captured as Recomposer
            val continuation = synchronized(recomposer.stateLock) {
                // Changes that arrive while the recomposer is below Idle are dropped, and nothing
                // is resumed.
                if (recomposer._state.value >= Recomposer.State.Idle) {
                    // An IdentityArraySet is read through its values array by index, and the loop
                    // stops at size rather than at the array length.
                    if (changes is IdentityArraySet<*>) {
                        val values = changes.values
                        val size = changes.size
                        for (index in 0 until size) {
                            val value = values[index] as Any
                            // A state object is recorded only if composition has read it; any
                            // other value is recorded unconditionally.
                            if (value !is StateObjectImpl || value.isReadIn(ReaderKind.Composition)) {
                                recomposer.snapshotInvalidations.add(value)
                            }
                        }
                    } else {
                        for (value in changes) {
                            if (value is StateObjectImpl && !value.isReadIn(ReaderKind.Composition)) {
                                continue
                            }
                            recomposer.snapshotInvalidations.add(value)
                        }
                    }
                    // deriveStateLocked may return a continuation to wake; it is kept and resumed
                    // after the lock is released.
                    recomposer.deriveStateLocked()
                } else {
                    null
                }
            }
            // Resuming outside the synchronized block keeps the woken work from running while
            // stateLock is held.
            continuation?.resume(Unit)
            Unit
        }
        3 -> {
            val changes = p1 as Set<*>
            // Case 3 forwards the whole set to the channel if at least one element is not a state
            // object or was read by a snapshot flow; a set made only of unread state objects sends
            // nothing.
            if (changes.any { it !is StateObjectImpl || it.isReadIn(ReaderKind.SnapshotFlow) }) {
                (captured as Channel<Set<*>>).trySend(changes)
            }
            Unit
        }
        // Cases 4, 5, 10 and 12 ignore p2 and pass recomputed flags to the captured layout's or
        // view's Content.
        4 -> {
            val composer = p1 as Composer
            val flags = updateChangedFlags(9)
            (captured as DialogLayout).Content(flags, composer)
            Unit
        }
        5 -> {
            val composer = p1 as Composer
            val flags = updateChangedFlags(9)
            (captured as PopupLayout).Content(flags, composer)
            Unit
        }
        6 -> {
            // Saves a list and rejects items the registry cannot store.
            val scope = p1 as SaveableHolder
            // Case 6 runs the wrapped saver, then checks each non-null item against the registry;
            // with no registry nothing is checked.
            val list = (captured as Function2<SaveableHolder, Any?, List<Any?>>).invoke(scope, p2)
            val size = list.size
            for (index in 0 until size) {
                val item = list[index]
                if (item != null) {
                    val registry = scope.registry
                    if (registry != null && !registry.canBeSaved(item)) {
                        throw IllegalArgumentException("item can't be saved")
                    }
                }
            }
            // An empty result is saved as null; a non-empty one is copied into a new ArrayList.
            if (!list.isEmpty()) ArrayList(list) else null
        }
        7 -> {
            // Queues applied changes and schedules the observer when they were drained.
            val applied = p1 as Set<*>
            val observer = captured as SnapshotStateObserver
            while (true) {
                val pendingChanges = observer.pendingChanges
                val old = pendingChanges.get()
                // pendingChanges holds null, one set, or a list of sets; a pending set A plus
                // applied B becomes [A, B], and [A, B] plus C becomes [A, B, C].
                val combined: Collection<*> = when (old) {
                    null -> applied
                    is Set<*> -> listOf(old, applied)
                    is List<*> -> (old as Collection<Any?>) + listOf(applied)
                    else -> composeRuntimeError("Unexpected notification")
                }
                var done = false
                // The compare-and-set is retried while the slot still holds old; if another thread
                // replaced it, the outer loop rebuilds combined from the new value.
                do {
                    if (pendingChanges.compareAndSet(old, combined)) {
                        // A follow-up action is scheduled through onChangedExecutor only when
                        // drainChanges reports true.
                        if (observer.drainChanges()) {
                            observer.onChangedExecutor(ActionLambda(observer, 11))
                        }
                        done = true
                        break
                    }
                } while (pendingChanges.get() === old)
                if (done) break
            }
            Unit
        }
        8 -> {
            val accumulated = p1 as Modifier
            var element: Modifier = p2 as Modifier.Element
            // Case 8 is a fold step: a composed element's factory is called with an empty Modifier
            // and the result is materialized with the captured composer before being chained after
            // accumulated; plain elements are chained as they are.
            if (element is ComposedModifier) {
                val factory = element.factory as Function3<Modifier, Composer, Int, Modifier>
                val composer = captured as Composer
                element = composer.materialize(factory.invoke(Modifier, composer, 0))
            }
            accumulated.then(element)
        }
        9 -> {
            val initial = p1 as EnterExitState
            val target = p2 as EnterExitState
            val postExit = EnterExitState.PostExit
            // Case 9 is true only when both states are PostExit and the transition is not running;
            // PostExit to Visible gives false.
            initial == postExit && target == postExit && !(captured as VisibilityState).transition.isRunning
        }
        10 -> {
            val composer = p1 as Composer
            val flags = updateChangedFlags(9)
            (captured as ContentHost).Content(flags, composer)
            Unit
        }
        11 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (captured as AbstractComposeView).Content(8, composer)
            }
            Unit
        }
        12 -> {
            val composer = p1 as Composer
            val flags = updateChangedFlags(9)
            (captured as ComposeView).Content(flags, composer)
            Unit
        }
        13 -> {
            val size = p1 as IntSize
            // Case 13 aligns a zero-height item within the given height; with centered alignment
            // and a height of 100 the offset is (0, 50).
            IntOffset(0, (captured as Alignment.Vertical).align(0, size.height))
        }
        14 -> {
            val text = p1 as CharSequence
            val currentIndex = (p2 as Number).toInt()
            // Case 14 finds the next of the captured characters at or after the index and always
            // reports length 1; in "a,b" with ',' from 0 it returns (1, 1), and no match returns
            // null.
            val index = text.indexOfAny(captured as CharArray, currentIndex, false)
            if (index < 0) null else Pair(index, 1)
        }
        15 -> {
            // Finds the first of the delimiter strings at or after the current index.
            val text = p1 as CharSequence
            val currentIndex = (p2 as Number).toInt()
            val delimiters = captured as List<String>
            val found: Pair<Int, String>? = run search@{
                // A single delimiter is found with a plain indexOf search.
                if (delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val index = text.indexOf(delimiter, currentIndex, false)
                    return@search if (index >= 0) Pair(index, delimiter) else null
                }
                // With several delimiters every start index up to text.length is tried, and at
                // each one the first delimiter in list order that matches wins; ["ab", "a"] on
                // "xab" from 0 gives index 1 with "ab". A negative start is raised to 0.
                val indices = currentIndex.coerceAtLeast(0)..text.length
                if (text is String) {
                    for (index in indices) {
                        val matching = delimiters.firstOrNull { it.regionMatches(0, text, index, it.length, false) }
                        if (matching != null) {
                            return@search Pair(index, matching)
                        }
                    }
                } else {
                    for (index in indices) {
                        val matching = delimiters.firstOrNull { it.regionMatches(0, text, index, it.length, false) }
                        if (matching != null) {
                            return@search Pair(index, matching)
                        }
                    }
                }
                null
            }
            // The match is returned as start index and delimiter length, so that example gives (1,
            // 2).
            if (found != null) Pair(found.first, found.second.length) else null
        }
        16 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Case 16 shows the sign-in screen with the captured activity's analytics
                // instance.
                val analytics: FirebaseAnalytics = (captured as MainActivity).analytics
                showSignInScreen(null, null, analytics, composer, 512)
            }
            Unit
        }
        17 -> {
            val composer = p1 as Composer
            val flags = updateChangedFlags(9)
            // Case 17 draws the cursor handle for the captured selection manager.
            TextFieldCursorHandle(captured as TextFieldSelectionManager, composer, flags)
            Unit
        }
        18 -> {
            (captured as TextDragObserver).onDrag(p2 as Offset)
            Unit
        }
        else -> {
            // Counts matching context elements and checks that emissions come from the collecting coroutine.
            val count = (p1 as Number).toInt()
            val element = p2 as CoroutineContext.Element
            val key = element.key
            val collectElement = (captured as SafeCollector<*>).collectContext[key]
            // For the Job key, the emitting job is walked up through its ScopeCoroutine parents
            // until it reaches the collector's job, runs out of parents, or meets a job of another
            // kind.
            if (key === Job) {
                val collectJob = collectElement as Job?
                var emissionParentJob: Job? = element as Job
                while (emissionParentJob != null && emissionParentJob !== collectJob && emissionParentJob is ScopeCoroutine<*>) {
                    emissionParentJob = (emissionParentJob as JobSupport).parentHandle?.parent
                }
                // Any other stopping point means the emission came from a different coroutine, and
                // it is rejected.
                if (emissionParentJob !== collectJob) {
                    throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                            + emissionParentJob + ", expected child of " + collectJob
                            + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                }
                // A Job adds to the count only when the collector's context has one.
                if (collectJob != null) count + 1 else count
            } else {
                // A mismatching element returns Int.MIN_VALUE, which stays far below any real
                // count even after later +1 steps, so one mismatch marks the whole fold.
                if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
    }
}
