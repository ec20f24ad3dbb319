/*
 * Stand-in for the obfuscated Compose runtime class in package F that the screens still name: the
 * composition coroutine scope holder.
 */
package F

import androidx.compose.runtime.EffectSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Remembered holder of a composition coroutine scope; the scope is cancelled when it is forgotten. */
class y_2(@JvmField val a: CoroutineScope) : EffectSlot {
    override fun leave() = a.cancel()
}
