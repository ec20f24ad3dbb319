/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics; not served here):
 * one recorder per application, which keeps every logged event (name and a copy of its parameters)
 * and the current user id, so that a run can read them back through events and userId.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.WeakHashMap

class FirebaseAnalytics private constructor() {
    private val logged = ArrayList<Pair<String, Bundle?>>()

    /** Every event logged so far, oldest first. */
    val events: List<Pair<String, Bundle?>>
        get() = synchronized(logged) { logged.toList() }

    @Volatile var userId: String? = null
        private set

    fun logEvent(name: String, params: Bundle?) {
        synchronized(logged) { logged += name to params?.let { Bundle(it) } }
    }

    fun setUserId(id: String?) {
        userId = id
    }

    companion object {
        private val instances = WeakHashMap<Context, FirebaseAnalytics>()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            synchronized(instances) { instances.getOrPut(context.applicationContext ?: context) { FirebaseAnalytics() } }
    }
}
