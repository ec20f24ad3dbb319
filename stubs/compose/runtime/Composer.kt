/*
 * Stand-in for Jetpack Compose's runtime Composer (androidx.compose.runtime.Composer), headless:
 * groups keyed by the path of group keys, remembered slots per group, composition locals, and
 * emission of UiNodes into a tree that the host view (ComposeView) reads. Skipping is never taken.
 */
package androidx.compose.runtime

import androidx.compose.ui.node.UiNode

/** The scope endRestartGroup hands back; the compiled code stores its re-invocation in block. */
class RecomposeScope {
    var block: ((Composer, Int) -> Any?)? = null
}

open class Composer {
    companion object {
        /** Marker of a remembered slot that holds nothing yet. */
        @JvmField val Empty: Any = object { override fun toString() = "Empty" }
        @JvmField val EMPTY: Any = Empty
        /** The composer of the composition in progress (see currentComposer). */
        internal var active: Composer? = null
    }

    private class Frame(val path: String, val isNew: Boolean) {
        val childCounts = HashMap<Int, Int>()
        var slot = 0
        var lastRead = -1
        var nodeObject: Any? = null
        var savedParent: UiNode? = null
        var isNode = false
    }

    /** Node that emitted UI goes under. */
    var parent: UiNode = UiNode("Root")
    private val frames = ArrayList<Frame>()
    private val slots = HashMap<String, MutableList<Any?>>()
    private val factories = HashMap<String, () -> Any?>()
    private var known = HashSet<String>()
    private val visited = HashSet<String>()
    private val kept = ArrayList<String>()
    private val locals = ArrayList<CompositionLocalMap>()
    internal val afterPass = ArrayList<() -> Unit>()
    internal var hostScope: kotlinx.coroutines.CoroutineScope? = null

    /** Starts one composition pass with root as the node tree's root and base as the outer locals. */
    internal fun beginPass(root: UiNode, base: CompositionLocalMap) {
        parent = root
        frames.clear(); visited.clear(); kept.clear(); locals.clear(); afterPass.clear()
        locals.add(base)
        frames.add(Frame("", known.isEmpty()))
        visited.add("")
        active = this
    }

    /** Ends the pass: forgets groups that left the composition and runs the queued effect work. */
    internal fun endPass() {
        active = null
        val gone = slots.keys.filter { p -> p !in visited && kept.none { p.startsWith("$it/") } }
        for (p in gone) slots.remove(p)?.forEach { (it as? EffectSlot)?.leave() }
        known = HashSet(visited).apply { for (k in kept) addAll(slots.keys.filter { it.startsWith("$k/") }) }
        val work = ArrayList(afterPass)
        afterPass.clear()
        work.forEach { it() }
    }

    /** Drops every remembered slot, ending the effects they hold. */
    internal fun disposeAll() {
        val all = slots.values.toList()
        slots.clear(); known.clear(); factories.clear()
        all.forEach { list -> list.forEach { (it as? EffectSlot)?.leave() } }
    }

    private val top get() = frames[frames.size - 1]

    private fun startGroup(key: Int): Frame {
        val p = top
        val n = p.childCounts[key] ?: 0
        p.childCounts[key] = n + 1
        val path = "${p.path}/$key.$n"
        val f = Frame(path, path !in known)
        frames.add(f)
        visited.add(path)
        return f
    }

    private fun endGroup() {
        val f = frames.removeAt(frames.size - 1)
        if (f.isNode) f.savedParent?.let { parent = it }
    }

    fun startReplaceableGroup(key: Int) { startGroup(key) }
    fun R(key: Int) = startReplaceableGroup(key)
    fun endReplaceableGroup() = endGroup()
    fun end(isNode: Boolean) = endGroup()
    fun r(isNode: Boolean) = end(isNode)

    fun startRestartGroup(key: Int): Composer { startGroup(key); return this }
    /**
     * Always gives a scope back, unlike Compose, which gives null when the group read no state.
     */
    fun endRestartGroup(): RecomposeScope? { endGroup(); return RecomposeScope() }

    fun startDefaults() { startGroup(-127) }
    fun endDefaults() = endGroup()
    /** Defaults are always worked out again, since no call is skipped. */
    fun defaultsInvalid(): Boolean = !skipping

    val skipping: Boolean get() = false
    fun isSkipping(): Boolean = skipping
    /** Keeps everything the current group remembered, as its content is not run this time. */
    fun skipToGroupEnd() { kept.add(top.path) }

    /** True while the current group is new to the composition. */
    val inserting: Boolean get() = top.isNew
    val compoundKeyHash: Int get() = top.path.hashCode()

    // ---- remembered slots ----
    private fun slotList(): MutableList<Any?> = slots.getOrPut(top.path) { ArrayList() }

    fun rememberedValue(): Any? {
        val f = top
        val list = slotList()
        val i = f.slot++
        f.lastRead = i
        return if (i < list.size) list[i] else Empty
    }
    fun H(): Any? = rememberedValue()

    fun updateRememberedValue(value: Any?) {
        val f = top
        val list = slotList()
        val i = if (f.lastRead >= 0) f.lastRead else f.slot++
        f.lastRead = -1
        while (list.size <= i) list.add(Empty)
        val old = list[i]
        list[i] = value
        if (old !== value) (old as? EffectSlot)?.leave()
    }
    fun d0(value: Any?) = updateRememberedValue(value)

    private fun compareAndStore(value: Any?, same: (Any?) -> Boolean): Boolean {
        val old = rememberedValue()
        if (old !== Empty && same(old)) { top.lastRead = -1; return false }
        updateRememberedValue(value)
        return true
    }
    fun changed(value: Any?): Boolean = compareAndStore(value) { it == value }
    fun changed(value: Boolean): Boolean = compareAndStore(value) { it == value }
    fun changed(value: Int): Boolean = compareAndStore(value) { it == value }
    fun changed(value: Long): Boolean = compareAndStore(value) { it == value }
    fun f(value: Any?): Boolean = changed(value)
    fun changedInstance(value: Any?): Boolean = compareAndStore(value) { it === value }

    // ---- composition locals ----
    fun <T> consume(key: CompositionLocal<T>): T = currentLocalMap().get(key)
    fun currentLocalMap(): CompositionLocalMap = locals[locals.size - 1]
    val currentCompositionLocalMap: CompositionLocalMap get() = currentLocalMap()
    internal fun pushLocals(values: Array<out ProvidedValue<*>>) { locals.add(currentLocalMap().plus(values)) }
    internal fun popLocals() { locals.removeAt(locals.size - 1) }

    // ---- nodes ----
    fun startReusableNode() { startGroup(125).isNode = true }

    private fun enterNode(made: Any?) {
        val f = top
        val ui = made as? UiNode ?: UiNode("Layout")
        parent.children.add(ui)
        f.nodeObject = made
        f.savedParent = parent
        parent = ui
    }

    fun createNode(factory: () -> Any?) {
        factories[top.path] = factory
        enterNode(factory())
    }

    /**
     * Runs this position's factory again for a fresh node, unlike Compose, where useNode keeps the
     * node made before.
     */
    fun useNode() = enterNode(factories[top.path]?.invoke() ?: UiNode("Layout"))

    /** Applies block to the node of the innermost node group. */
    @Suppress("UNCHECKED_CAST")
    fun <V, T> apply(value: V, block: T.(V) -> Unit) {
        val node = frames.lastOrNull { it.isNode }?.nodeObject ?: parent
        block(node as T, value)
    }

    /** Adds node under the current parent and runs content with node as parent. */
    fun emit(node: UiNode, content: () -> Unit = {}) {
        val p = parent
        p.children.add(node)
        parent = node
        try { content() } finally { parent = p }
    }
}

/** The composer of the composition in progress, for calls that pass no composer. */
val currentComposer: Composer
    get() = Composer.active ?: throw IllegalStateException("No composition in progress")
