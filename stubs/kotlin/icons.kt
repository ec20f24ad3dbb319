/*
 * Stand-in for kotlin.ResultKt.throwOnFailure under the scrambled name icons.BackIconCache: rethrows
 * the exception of a failed result a coroutine body was resumed with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package icons

object BackIconCache {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }
}
