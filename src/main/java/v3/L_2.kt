package v3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatcher for blocking network calls.
 */
internal object L_2 {
    val b: CoroutineDispatcher = Dispatchers.IO
}
