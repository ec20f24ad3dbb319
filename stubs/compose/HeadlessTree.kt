/*
 * Stand-in for Jetpack Compose's UI tree (headless): UI calls add UiNodes under the node being
 * composed; the host view (ComposeView) reads the tree as text and presses or types into it.
 */
package androidx.compose.ui.node

/** One composed UI element: kind is "Text", "Button", "IconButton", "TextField", "Card", "Chip", "Icon", "Dialog", "Column", ... */
class UiNode(val kind: String) {
    var text: String? = null
    var description: String? = null
    var label: String? = null
    var enabled: Boolean = true
    var selected: Boolean = false
    var onClick: (() -> Unit)? = null
    var value: String? = null
    var onValueChange: ((String) -> Unit)? = null
    val children: MutableList<UiNode> = mutableListOf()
}
