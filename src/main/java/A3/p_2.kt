package A3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Dispatcher for work that touches the UI (the main thread).
 */
internal object p_2 {
    val a: MainCoroutineDispatcher = Dispatchers.Main
}
