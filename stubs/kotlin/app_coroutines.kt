/*
 * Stand-in for a kotlinx.coroutines internal under the scrambled package app.coroutines:
 * newCancellationException is kotlinx.coroutines.CancellationException(message, cause).
 */
package app.coroutines

fun newCancellationException(message: String?, cause: Throwable?): java.util.concurrent.CancellationException =
    kotlinx.coroutines.CancellationException(message, cause)
