/*
 * Stand-in for the Firestore names GoogleSignInCallback calls (com.google.firebase.firestore:
 * FirebaseFirestoreException, core.Transaction's lookup continuation as the scrambled static a,
 * auth.FirebaseAuthCredentialsProvider's deferred auth-provider handler as the scrambled static b;
 * not served here). Plain: they hold what they are given.
 */
package com.google.firebase.firestore

open class FirebaseFirestoreException(message: String?, cause: Throwable? = null) : Exception(message, cause)
