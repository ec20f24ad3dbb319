/*
 * Stand-in for kotlinx.coroutines' Dispatchers.IO under its renamed name (v3.L_2.b).
 */
package v3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal object L_2 {
    val b: CoroutineDispatcher = Dispatchers.IO
}
