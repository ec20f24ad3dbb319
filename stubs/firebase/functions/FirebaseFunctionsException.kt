// Stand-in for com.google.firebase.functions.FirebaseFunctionsException: a failed callable, with the
// codes the app reads and the replacement backend answers.
package com.google.firebase.functions

class FirebaseFunctionsException(message: String, val code: Code) : Exception(message) {
    /**
     * Fewer codes than Firebase's enum.
     */
    enum class Code {
        INVALID_ARGUMENT,
        DEADLINE_EXCEEDED,
        NOT_FOUND,
        PERMISSION_DENIED,
        INTERNAL,
        UNAVAILABLE,
        UNAUTHENTICATED,
    }
}
