/*
 * Stand-in for Jetpack Compose's androidx.compose.runtime.saveable (SaveableHolder with its
 * SaveableStateRegistry): plain holders that library internals read.
 */
package androidx.compose.runtime.saveable

interface SaveableStateRegistry {
    fun canBeSaved(value: Any): Boolean
}

class SaveableHolder(@JvmField var registry: SaveableStateRegistry?)
