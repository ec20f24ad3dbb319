/*
 * Stand-in for Jetpack Compose UI nodes (androidx.compose.ui.node): the layout-node factory and setters
 * the compiled layouts call, plain LayoutNode internals, and the helpers the headless UI calls use to
 * add UiNodes to the tree and run composable content.
 */
package androidx.compose.ui.node

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.applyModifier

/** The layout node of the compiled Row/Column/Box code; headless, a "Layout" UiNode. */
interface ComposeUiNode {
    companion object {
        /**
         * A headless UiNode; Compose builds a LayoutNode here.
         */
        @JvmField val Constructor: () -> UiNode = { UiNode("Layout") }
        /**
         * These setters do nothing here; Compose applies the measure policy, locals and key hash
         * to the node.
         */
        @JvmField val SetMeasurePolicy: Any?.(Any?) -> Unit = {}
        @JvmField val SetResolvedCompositionLocals: Any?.(Any?) -> Unit = {}
        @JvmField val SetCompositeKeyHash: Any?.(Any?) -> Unit = {}
        /** Second names of the same setters, as the screens call them. */
        @JvmField val SetCompositionLocals: Any?.(Any?) -> Unit = SetResolvedCompositionLocals
        @JvmField val SetKeyHash: Any?.(Any?) -> Unit = SetCompositeKeyHash
    }
}

/** Plain layout-node internals (placement bookkeeping); they hold values only. */
class LayoutNode {
    @JvmField val A = NodeChain()
    @JvmField val B = LayoutNodeLayoutDelegate()
    private val children = ArrayList<LayoutNode>()
    fun t(): NodeVector = NodeVector(children.toTypedArray<Any?>())
    fun m(): Any? = null
}

class NodeVector(@JvmField val content: Array<Any?>) {
    val size: Int get() = content.size
}

class NodeChain {
    @JvmField var d: Any? = null
}

class LayoutNodeLayoutDelegate {
    @JvmField var placementDelegate: PlaceDelegate? = null
    @JvmField var nextPlaceOrder: Int = 0
}

class PlaceDelegate {
    @JvmField var previousPlaceOrder: Int = Int.MAX_VALUE
    @JvmField var placeOrder: Int = Int.MAX_VALUE
    @JvmField var usageState: Int = 0
    @JvmField val alignments = AlignmentLines()
    fun markNotPlaced() { placeOrder = Int.MAX_VALUE }
}

class AlignmentLines {
    @JvmField var usedInLayout: Boolean = false
    @JvmField var previouslyUsedInLayout: Boolean = false
}

/** Adds a node of [kind] under the node being composed, with the modifier's click applied, and runs [content] inside it. */
fun Composer.emitNode(kind: String, modifier: Modifier? = null, setup: UiNode.() -> Unit = {}, content: () -> Unit = {}): UiNode {
    val node = UiNode(kind)
    node.applyModifier(modifier)
    node.setup()
    emit(node, content)
    return node
}

/** The Text contents under a node, in order. */
fun UiNode.texts(): List<String> =
    children.flatMap { c -> if (c.kind == "Text") listOfNotNull(c.text) + c.texts() else c.texts() }

/** The texts of a node's content joined with spaces, or null when it has none. */
fun UiNode.contentText(): String? = texts().takeIf { it.isNotEmpty() }?.joinToString(" ")

/*
 * Content objects may implement several FunctionN at once (a composable lambda does), and Kotlin's
 * `is FunctionN` looks at one arity only, so the arity checks below ask the JVM.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> cast(x: Any?): T = x as T

private fun Any.isFunction(type: Class<*>) = type.isInstance(this)

/** Runs compiled composable content that takes (Composer, changed); a plain () -> Unit runs as it is. */
fun runContent0(content: Any?, composer: Composer) {
    when {
        content == null -> {}
        content.isFunction(Function2::class.java) -> cast<Function2<Any?, Any?, Any?>>(content).invoke(composer, 0)
        content.isFunction(Function0::class.java) -> cast<Function0<Any?>>(content).invoke()
        else -> error("not composable content: $content")
    }
}

/** Runs compiled composable content that takes (scope or argument, Composer, changed); a plain (arg) -> Unit gets the argument. */
fun runContent1(content: Any?, arg: Any?, composer: Composer) {
    when {
        content == null -> {}
        content.isFunction(Function3::class.java) -> cast<Function3<Any?, Any?, Any?, Any?>>(content).invoke(arg, composer, 0)
        content.isFunction(Function1::class.java) -> cast<Function1<Any?, Any?>>(content).invoke(arg)
        else -> runContent0(content, composer)
    }
}

/** Runs compiled composable content that takes (scope, argument, Composer, changed). */
fun runContent2(content: Any?, scope: Any?, arg: Any?, composer: Composer) {
    when {
        content == null -> {}
        content.isFunction(Function4::class.java) -> cast<Function4<Any?, Any?, Any?, Any?, Any?>>(content).invoke(scope, arg, composer, 0)
        else -> runContent1(content, arg, composer)
    }
}
