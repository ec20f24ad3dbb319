/*
 * Stand-in for Jetpack Compose foundation text internals (androidx.compose.foundation.text): drag
 * observers and the cursor handle; headless there is no cursor to draw.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset

/**
 * Only onDrag is declared; the library's observer also has onStart, onStop and onCancel.
 */
interface TextDragObserver {
    fun onDrag(delta: Offset)
}

/** Cursor handle of a text field (manager, composer, changed); headless it draws nothing. */
fun TextFieldCursorHandle(manager: TextFieldSelectionManager, composer: Composer, changed: Int) {}
