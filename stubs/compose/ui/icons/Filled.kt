/*
 * Stand-in for the filled Material icons the app names (androidx.compose.material.icons.filled).
 */
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each getter builds a new ImageVector from the name alone, while Material's icons carry vector
 * path data.
 */
val Icons.Filled.Devices: ImageVector get() = ImageVector("Devices")
val Icons.Filled.Refresh: ImageVector get() = ImageVector("Refresh")
val Icons.Filled.ShoppingCart: ImageVector get() = ImageVector("ShoppingCart")
val Icons.Filled.Delete: ImageVector get() = ImageVector("Delete")
val Icons.Filled.Edit: ImageVector get() = ImageVector("Edit")
val Icons.Filled.Language: ImageVector get() = ImageVector("Language")
