/*
 * Stand-in for Material icons (androidx.compose.material.icons): headless, an icon is its name.
 */
package androidx.compose.material.icons

object Icons {
    /**
     * Only Filled is declared; the library also has Outlined, Rounded, Sharp, TwoTone and Default.
     */
    object Filled
}
