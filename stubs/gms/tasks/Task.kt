// Stand-in for com.google.android.gms.tasks.Task (Play services Tasks, not served here): the members
// kotlinx-coroutines-play-services' await() reads and the app calls. A task completes once, with a
// result or an exception, and then tells its completion listeners.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

open class Task<TResult> {
    private var complete = false
    private var value: TResult? = null
    private var failure: Exception? = null
    private val listeners = mutableListOf<Pair<Executor, OnCompleteListener<TResult>>>()

    val isComplete: Boolean
        get() = synchronized(this) { complete }

    /** No stand-in offers a cancellation token, so a task is never cancelled. */
    val isCanceled: Boolean
        get() = false

    val exception: Exception?
        get() = synchronized(this) { failure }

    val result: TResult
        get() = synchronized(this) {
            check(complete) { "Task is not yet complete" }
            // Throws a plain RuntimeException, where Play services throws
            // RuntimeExecutionException.
            failure?.let { throw RuntimeException(it) }
            @Suppress("UNCHECKED_CAST")
            value as TResult
        }

    /** Throws the failure itself when it is an exceptionType, so callers can catch it by type. */
    fun <X : Throwable> getResult(exceptionType: Class<X>): TResult {
        val error = exception
        if (exceptionType.isInstance(error)) throw exceptionType.cast(error)!!
        return result
    }

    fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult> {
        val runNow = synchronized(this) {
            if (!complete) listeners += executor to listener
            complete
        }
        if (runNow) executor.execute { listener.onComplete(this) }
        return this
    }

    internal fun finish(result: TResult?, error: Exception?) {
        val waiting = synchronized(this) {
            check(!complete) { "Task is already complete" }
            complete = true
            value = result
            failure = error
            listeners.toList().also { listeners.clear() }
        }
        waiting.forEach { (executor, listener) -> executor.execute { listener.onComplete(this) } }
    }
}
