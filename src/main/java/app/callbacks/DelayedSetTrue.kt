/*
 * Suspending callback that waits 950 milliseconds and then sets the captured Compose state flag to
 * true.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedSetTrue(
    val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(950)
        flag.value = true
    }
}
