/*
 * Stand-in for kotlin.coroutines.Continuation under the scrambled name continuations.Continuation,
 * as the Java suspend bodies (ScreenViewLogger, AnalyticsUserIdSetter, SetTrueEffect,
 * ProfileStateUpdater) name it. It has the real members; the objects that pass through it
 * (suspending.SuspendLambda and its hand-over) are real Kotlin continuations too.
 */
package continuations

import kotlin.coroutines.CoroutineContext

interface Continuation<in T> {
    val context: CoroutineContext

    fun resumeWith(result: Result<T>)
}
