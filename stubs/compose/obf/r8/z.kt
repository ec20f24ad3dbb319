/* Stand-in for a Compose foundation LaunchedEffect block under its R8 name (z.A): moves the animation to the current position. */
package z

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class A(val position: runtime.DerivedState, val animation: n.c_2, val completion: Any?) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, cont: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { animation.animateTo(position.value, app.billing.AnimationDefaults.animationSpec) }
        return block.startCoroutineUninterceptedOrReturn(cont)
    }
}
