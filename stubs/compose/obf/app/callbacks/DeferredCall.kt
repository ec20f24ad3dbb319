/* Stand-in for a Compose UI merged () -> Unit lambda (R8 class-merging): kind 9 runs a node's layer block with its scope. */
package app.callbacks

import app.layout.Node

class DeferredCall(val kind: Int, val target: Any?, val argument: Any?) : () -> Unit {
    override fun invoke() {
        // kind 9: the node's observed layer block sees the scope it was given.
        (target as Node).scope = argument
    }
}
