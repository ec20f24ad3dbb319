/*
 * Stand-in for the obfuscated Compose runtime holder N.f_2 (composableLambda).
 */
package N

import androidx.compose.runtime.Composer

object f_2 {
    fun b(composer: Composer, key: Int, block: Any?): composables.ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, block)
}
