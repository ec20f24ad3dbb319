/*
 * Stand-in for com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider (not served here):
 * when the deferred auth provider becomes available (scrambled static b) it keeps it.
 */
package com.google.firebase.firestore.auth

import com.google.firebase.inject.Provider

class FirebaseAuthCredentialsProvider {
    @Volatile var authProvider: Provider<*>? = null
        private set

    companion object {
        @JvmStatic
        fun b(credentialsProvider: FirebaseAuthCredentialsProvider, provider: Provider<*>) {
            credentialsProvider.authProvider = provider
        }
    }
}
