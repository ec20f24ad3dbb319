/*
 * Stand-in for Jetpack Compose text overflow values (androidx.compose.ui.text.style.TextOverflow);
 * the compiled callers pass these as Ints.
 */
package androidx.compose.ui.text.style

/**
 * Only Ellipsis is defined here; the library also has Clip and Visible.
 */
object TextOverflow {
    const val Ellipsis = 2
}
