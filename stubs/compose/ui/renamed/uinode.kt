/*
 * Stand-in for Compose UI's ComposeUiNode under the renamed package uinode.
 */
package uinode

typealias NodeOps = androidx.compose.ui.node.ComposeUiNode
