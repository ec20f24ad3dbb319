/*
 * Stand-in for kotlinx.coroutines.Job.invokeOnCompletion(onCancelling, invokeImmediately, handler)
 * as SwitchLambda calls it on Job (subscribeEvents); it lives in the caller's
 * package so that the call finds it.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.callbacks

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

fun Job.subscribeEvents(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
    invokeOnCompletion(onCancelling, invokeImmediately, handler)
