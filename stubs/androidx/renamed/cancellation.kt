/*
 * Stand-in for androidx.activity.Cancellable under the scrambled name cancellation.Cancellable: one
 * registration that can be undone.
 */
package cancellation

fun interface Cancellable {
    fun cancel()
}
