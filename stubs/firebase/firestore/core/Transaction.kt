/*
 * Stand-in for com.google.firebase.firestore.core.Transaction (not served here): the continuation of
 * a lookup (scrambled static a) keeps each finished read and answers its result; a failed read
 * fails with a FirebaseFirestoreException.
 */
package com.google.firebase.firestore.core

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestoreException

class Transaction {
    val reads: MutableList<Any?> = ArrayList()

    companion object {
        @JvmStatic
        @Throws(FirebaseFirestoreException::class)
        fun a(transaction: Transaction, task: Task<*>): Any? {
            task.exception?.let { throw FirebaseFirestoreException(it.message, it) }
            val result = task.result
            transaction.reads += result
            return result
        }
    }
}
