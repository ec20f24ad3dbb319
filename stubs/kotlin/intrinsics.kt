/*
 * Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under the scrambled name
 * intrinsics.CoroutineState (the Java suspend bodies read COROUTINE_SUSPENDED). Plain.
 */
package intrinsics

enum class CoroutineState { COROUTINE_SUSPENDED }
