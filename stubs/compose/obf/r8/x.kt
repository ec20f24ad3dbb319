/*
 * Stand-in for two R8-merged Compose foundation lambdas (package x): the DisposableEffect that drops
 * a pending press when the interaction source changes, and the pointerInput handler block.
 */
package x

import androidx.compose.runtime.DisposableEffectScope

/** DisposableEffect body: on dispose the tracked press (if any) is cleared. */
class e0_2(val kind: Int, val tracker: Any?, val source: Any?) : (DisposableEffectScope) -> runtime.DisposeAction {
    override fun invoke(scope: DisposableEffectScope): runtime.DisposeAction = scope.onDispose {
        @Suppress("UNCHECKED_CAST")
        (tracker as androidx.compose.runtime.MutableState<Any?>).value = null
    }
}

/** pointerInput handler block (scope, tracker, source, latest callback); headless, there is no pointer input to read. */
class k0_2(val scope: Any?, val tracker: Any?, val source: Any?, val latest: Any?, val completion: Any?)
