/*
 * Stand-in for Jetpack Compose vector images (androidx.compose.ui.graphics.vector.ImageVector):
 * headless, an icon is its name.
 */
package androidx.compose.ui.graphics.vector

class ImageVector(val name: String) {
    override fun toString() = name
}
