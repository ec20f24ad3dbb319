/*
 * Stand-in for Compose UI layout-node helpers as compiled into the app: the R8-outlined steps of
 * emitting a layout node (key hash, materialize and open the content group, close the groups), and
 * the layout-node pieces SwitchLambda touches (node owner, observed snapshots, per-node key counts).
 */
package app.layout

import androidx.compose.runtime.Composer

object LayoutOutlines {
    /** Remembers the node's compound key hash and hands it to the node's setter. */
    @JvmStatic
    fun setKeyHash(hash: Int, composer: Composer, value: Int, setter: Any?) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }

    /** Applies the node's modifier, then opens the content group [key]. */
    @JvmStatic
    fun emitContent(flags: Int, materializer: Any, updater: Any?, composer: Composer, key: Int) {
        @Suppress("UNCHECKED_CAST")
        (materializer as (Any?, Any?, Any?) -> Any?).invoke(updater, composer, flags)
        composer.startReplaceableGroup(key)
    }

    /** Closes four groups in order; true closes the layout node itself. */
    @JvmStatic
    fun endGroups(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        composer.end(a)
        composer.end(b)
        composer.end(c)
        composer.end(d)
    }
}

/** The owner a layout node is attached to, and the platform owner it runs in. */
class NodeOwner(val platform: Any?) {
    var attached: Boolean = false

    fun isAttached(): Boolean = attached
}

/** A layout node whose layer block is observed; [pending] marks a change seen while detached. */
class Node(val owner: NodeOwner) {
    var pending: Boolean = false
    var scope: Any? = null
}

object LayoutUtils {
    fun platformOf(owner: NodeOwner): Any? = owner.platform
}

object NodeCallbacks {
    /** Called when an observed read changes: the node is marked to run its block again. */
    @JvmField val onChanged: (Any?) -> Unit = { (it as? Node)?.pending = true }
}

/** A node in the tree that key counts are kept for; the tree root has no parent. */
class TreeNode(private val up: TreeNode?) {
    val parent: TreeNode get() = up ?: throw IllegalStateException("root has no parent")
}

/** A set of pending key counts collected at [root]. */
class Snapshot2(private val rootNode: TreeNode) {
    private var active = true
    private val state = Current()

    fun isActive(): Boolean = active
    fun current(): Current = state
    fun dispose() { active = false }
    fun root(): TreeNode = rootNode

    class Current {
        var dirty: Boolean = false
        val pending: MutableMap<Any?, Any?> = LinkedHashMap()
    }
}

/** Key counts per tree node. */
class Tracker(val owner: Any?) {
    private val counts = HashMap<TreeNode, MutableMap<Any?, Int>>()

    fun keysFor(node: TreeNode): Map<Any?, Int> = counts[node] ?: emptyMap()
    fun count(node: TreeNode, key: Any?): Int = counts[node]?.get(key) ?: 0

    companion object {
        @JvmStatic
        fun add(tracker: Tracker, key: Any?, n: Int, node: TreeNode) {
            val m = tracker.counts.getOrPut(node) { LinkedHashMap() }
            m[key] = (m[key] ?: 0) + n
        }
    }
}

enum class TraversalResult { ContinueTraversal, CancelTraversal }
