/*
 * Stand-in for com.google.firebase.inject (Provider, Deferred with its DeferredHandler; Firebase
 * components, not served here).
 */
package com.google.firebase.inject

fun interface Provider<T> {
    fun get(): T
}

interface Deferred<T> {
    fun interface DeferredHandler<T> {
        fun handle(provider: Provider<T>)
    }
}
