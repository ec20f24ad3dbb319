// Stand-ins for the Play services Tasks callback interfaces (com.google.android.gms.tasks):
// OnCompleteListener (what await() registers), OnSuccessListener and Continuation (which the app's
// callbacks implement).
package com.google.android.gms.tasks

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

fun interface Continuation<TResult, TContinuationResult> {
    fun then(task: Task<TResult>): TContinuationResult
}
