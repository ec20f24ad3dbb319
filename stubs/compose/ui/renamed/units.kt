/*
 * Stand-in for Compose UI's IntSize under the renamed package units.
 */
package units

typealias PackedSize = androidx.compose.ui.unit.IntSize
