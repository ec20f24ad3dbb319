// Stand-in for com.google.firebase.functions (FirebaseFunctions, HttpsCallableReference,
// HttpsCallableResult): the app's callable-functions backend can't be had here, so each call is
// served by the in-memory FunctionsBackend, and its answer or failure completes the returned Task.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseFunctions private constructor() {
    fun getHttpsCallable(name: String): HttpsCallableReference = HttpsCallableReference(name)

    companion object {
        private val instance = FirebaseFunctions()

        @JvmStatic
        fun getInstance(): FirebaseFunctions = instance
    }
}

class HttpsCallableReference internal constructor(private val name: String) {
    fun call(data: Any?): Task<HttpsCallableResult> {
        val source = TaskCompletionSource<HttpsCallableResult>()
        // Completes before returning, unlike Firebase, which answers later from the network.
        try {
            source.setResult(HttpsCallableResult(FunctionsBackend.call(name, data)))
        } catch (e: FirebaseFunctionsException) {
            source.setException(e)
        } catch (e: java.io.IOException) {
            // The backend's store cannot be reached (its data file cannot be read): a transport failure.
            source.setException(FirebaseFunctionsException(e.toString(), FirebaseFunctionsException.Code.UNAVAILABLE))
        } catch (e: Exception) {
            // Like a server-side crash, anything else reaches the app as INTERNAL.
            source.setException(FirebaseFunctionsException(e.toString(), FirebaseFunctionsException.Code.INTERNAL))
        }
        return source.task
    }
}

class HttpsCallableResult internal constructor(val data: Any?)
