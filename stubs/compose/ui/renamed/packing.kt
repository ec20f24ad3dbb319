/*
 * Stand-in for Compose UI's Offset packing helpers under the renamed package packing.
 */
package packing

typealias FloatPacking = androidx.compose.ui.geometry.Offset
typealias IconCache = androidx.compose.ui.geometry.Offset
