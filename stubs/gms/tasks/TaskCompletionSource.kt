// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Play services Tasks): the producer
// side of a Task, as kotlinx-coroutines-play-services and the stand-ins that answer with tasks use it.
package com.google.android.gms.tasks

class TaskCompletionSource<TResult> {
    val task: Task<TResult> = Task()

    fun setResult(result: TResult) = task.finish(result, null)

    fun setException(exception: Exception) = task.finish(null, exception)
}
