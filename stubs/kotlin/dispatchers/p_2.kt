/*
 * Stand-in for kotlinx.coroutines' Dispatchers.Main under its renamed name (A3.p_2.a).
 */
package A3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

internal object p_2 {
    val a: MainCoroutineDispatcher = Dispatchers.Main
}
