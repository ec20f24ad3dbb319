/*
 * Stand-in for Jetpack Compose text selection (androidx.compose.foundation.text.selection): the
 * selection manager of a text field, holding its values.
 */
package androidx.compose.foundation.text.selection

open class TextFieldSelectionManager {
    var showToolbar: Boolean = false
}
