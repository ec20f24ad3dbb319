/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the scrambled name
 * suspending.SuspendLambda, the base of the Java suspend bodies. It is the real SuspendLambda, so a
 * body runs as a coroutine when given to kotlinx.coroutines as the coroutine itself, e.g.
 * scope.launch(block = body as suspend CoroutineScope.() -> Unit): the coroutine machinery calls
 * create(receiver, completion), which hands the completion over as a continuations.Continuation to
 * the body's own create, and then resumes the new body (invokeSuspend). A body's invoke(scope,
 * completion) casts its arguments to scopes.CoroutineScope and continuations.Continuation, so it can
 * not be called directly with kotlinx's scope and continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package suspending

import kotlin.coroutines.CoroutineContext

abstract class SuspendLambda(arity: Int, completion: continuations.Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion?.let { Handover.of(it) }),
    continuations.Continuation<Any?> {

    /** A fresh body bound to completion (the decompiled create). */
    abstract fun create(value: Any?, completion: continuations.Continuation<*>?): continuations.Continuation<*>

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        create(value, Handover.of(completion) as continuations.Continuation<Any?>) as kotlin.coroutines.Continuation<Unit>
}

/** One continuation under both names, resuming the one it was made from. */
private class Handover(private val next: kotlin.coroutines.Continuation<Any?>) :
    kotlin.coroutines.Continuation<Any?>, continuations.Continuation<Any?> {
    override val context: CoroutineContext get() = next.context

    override fun resumeWith(result: Result<Any?>) = next.resumeWith(result)

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun of(completion: Any): kotlin.coroutines.Continuation<Any?> = when (completion) {
            is Handover, is SuspendLambda -> completion as kotlin.coroutines.Continuation<Any?>
            is kotlin.coroutines.Continuation<*> -> Handover(completion as kotlin.coroutines.Continuation<Any?>)
            else -> {
                val other = completion as continuations.Continuation<Any?>
                Handover(object : kotlin.coroutines.Continuation<Any?> {
                    override val context: CoroutineContext get() = other.context
                    override fun resumeWith(result: Result<Any?>) = other.resumeWith(result)
                })
            }
        }
    }
}
