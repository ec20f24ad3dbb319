/*
 * Stand-in for Jetpack Compose UI utilities (androidx.compose.ui.util).
 */
package androidx.compose.ui.util

inline fun <T> List<T>.fastForEach(action: (T) -> Unit) {
    for (i in indices) action(get(i))
}
