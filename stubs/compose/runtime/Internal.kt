/*
 * Stand-in for Jetpack Compose's androidx.compose.runtime.internal (ComposableLambda,
 * composableLambda).
 */
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

typealias ComposableLambda = composables.ComposableLambda

/** Wraps block as the content lambda of group key. */
fun composableLambda(composer: Composer, key: Int, block: Any?): ComposableLambda = ComposableLambda(key, block, true)
