/*
 * Stand-in for kotlinx.coroutines internals under the scrambled package app.coroutines: JobImpl is
 * the job (kotlinx.coroutines.Job; its invokeOnCompletion(onCancelling, invokeImmediately, handler)
 * is called as subscribeEvents, see JobEvents.kt), newCancellationException is
 * kotlinx.coroutines.CancellationException(message, cause).
 */
package app.coroutines

typealias JobImpl = kotlinx.coroutines.Job

fun newCancellationException(message: String?, cause: Throwable?): java.util.concurrent.CancellationException =
    kotlinx.coroutines.CancellationException(message, cause)
