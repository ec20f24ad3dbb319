/*
 * Stand-in for Jetpack Compose shapes (androidx.compose.foundation.shape): plain values.
 */
package androidx.compose.foundation.shape

/**
 * One radius covers all corners; the library also allows per-corner sizes and percentages.
 */
data class RoundedCornerShape(val radius: Float)
