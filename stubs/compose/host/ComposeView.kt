/*
 * Stand-in for Jetpack Compose's host view androidx.compose.ui.platform.ComposeView, headless: an
 * Android view that composes its content into a tree of UiNodes, recomposes on the main Looper when
 * a state changes, and offers what a screen offers a person: its text (screenText), a press on a
 * button (click) and typing into a field (type). Effects end when the view leaves its window.
 */
package androidx.compose.ui.platform

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.StateWrites
import androidx.compose.ui.node.UiNode
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.util.concurrent.atomic.AtomicBoolean

class ComposeView(context: Context) : AbstractComposeView(context) {
    private var content: ((Composer, Int) -> Any?)? = null
    private val composer = Composer()
    private var root = UiNode("Root")
    private val mainHandler = Handler(Looper.getMainLooper())
    private val scheduled = AtomicBoolean(false)
    private var active = false
    private var scope: CoroutineScope? = null
    private val onStateWrite: () -> Unit = { scheduleRecompose() }

    /** Sets the content and composes it. */
    fun setContent(content: (Composer, Int) -> Any?) {
        // Composes at once even when the view is not attached; Compose's ComposeView composes only
        // once the view is attached to a window.
        this.content = content
        recompose()
    }

    override fun Content(changed: Int, composer: Composer) {
        content?.invoke(composer, changed)
    }

    private fun scheduleRecompose() {
        if (active && scheduled.compareAndSet(false, true)) mainHandler.post { if (scheduled.get()) recompose() }
    }

    /** One composition pass over the root content; the new tree replaces the old one. */
    private fun recompose() {
        scheduled.set(false)
        if (content == null) return
        if (!active) {
            active = true
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            StateWrites.listeners.add(onStateWrite)
        }
        val tree = UiNode("Root")
        composer.hostScope = scope
        composer.beginPass(tree, hostLocals())
        try {
            Content(0, composer)
        } finally {
            composer.endPass()
        }
        root = tree
    }

    private fun <T : Any> owner(type: Class<T>): T? {
        var c: Context? = context
        while (c != null) {
            if (type.isInstance(c)) return type.cast(c)
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** The locals the host gives its content: context, configuration, owners and clipboard. */
    private fun hostLocals(): CompositionLocalMap {
        val values = ArrayList<ProvidedValue<*>>()
        values.add(LocalContext provides context)
        values.add(LocalConfiguration provides context.resources.configuration)
        // Owners are found by walking the context's ContextWrapper chain, and a missing lifecycle
        // owner is provided as null; Compose takes them from the view tree and throws when there
        // is no lifecycle owner.
        values.add(LocalLifecycleOwner provides owner(LifecycleOwner::class.java))
        values.add(LocalClipboardManager provides AndroidClipboardManager(context))
        owner(ViewModelStoreOwner::class.java)?.let { values.add(owners.ViewModelOwnerLocal provides it) }
        owner(ActivityResultRegistryOwner::class.java)?.let { values.add(LocalActivityResultRegistryOwner provides it) }
        owner(OnBackPressedDispatcherOwner::class.java)?.let { values.add(LocalOnBackPressedDispatcherOwner provides it) }
        return CompositionLocalMap.Empty.plus(values.toTypedArray())
    }

    /** Ends every effect and forgets the composition; it is composed again when attached. */
    fun disposeComposition() {
        if (!active) return
        active = false
        scheduled.set(false)
        StateWrites.listeners.remove(onStateWrite)
        composer.disposeAll()
        scope?.cancel()
        scope = null
        root = UiNode("Root")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!active && content != null) recompose()
    }

    override fun onDetachedFromWindow() {
        disposeComposition()
        super.onDetachedFromWindow()
    }

    // ---- reading and using the screen ----

    /** Runs a scheduled recomposition first, so the screen is read and pressed as a person sees it. */
    private fun settle() {
        if (scheduled.get()) recompose()
    }

    private fun isField(n: UiNode) = n.onValueChange != null

    private fun hasClickable(n: UiNode): Boolean = n.children.any { it.onClick != null || isField(it) || hasClickable(it) }

    /** Texts (then descriptions) under n, not counting those inside nested clickable nodes or fields. */
    private fun ownTexts(n: UiNode, texts: MutableList<String>, descriptions: MutableList<String>) {
        for (c in n.children) {
            if (c.onClick != null || isField(c)) continue
            c.text?.let { texts.add(it) }
            c.description?.let { descriptions.add(it) }
            ownTexts(c, texts, descriptions)
        }
    }

    private fun buttonText(n: UiNode): String {
        n.text?.let { return it }
        n.description?.let { return it }
        val texts = ArrayList<String>()
        val descriptions = ArrayList<String>()
        ownTexts(n, texts, descriptions)
        return (texts + descriptions).joinToString(" ")
    }

    private fun render(n: UiNode, out: MutableList<String>) {
        when {
            n.kind == "Dialog" -> {
                out.add("Dialog:")
                n.children.forEach { render(it, out) }
            }
            n.kind == "Progress" -> out.add("(loading)")
            isField(n) -> out.add("{${n.label ?: n.description ?: names(n).firstOrNull() ?: ""}: ${n.value ?: ""}}")
            n.onClick != null && !hasClickable(n) ->
                out.add("[${buttonText(n)}]" + (if (n.enabled) "" else "(disabled)") + if (n.selected) "(selected)" else "")
            else -> {
                if (n.onClick != null && (n.text ?: n.description) != null) {
                    out.add("[${n.text ?: n.description}]" + if (n.enabled) "" else "(disabled)")
                } else {
                    n.text?.let { out.add(it) }
                }
                n.children.forEach { render(it, out) }
            }
        }
    }

    /**
     * The screen as text: one node a line, buttons as [text], disabled ones as [text](disabled), a selected chip as
     * [text](selected), fields as {label: value}, a progress indicator as (loading).
     */
    fun screenText(): String {
        settle()
        val lines = ArrayList<String>()
        render(root, lines)
        return lines.joinToString("\n")
    }

    private fun dialogs(n: UiNode, out: MutableList<UiNode>) {
        if (n.kind == "Dialog") out.add(n)
        n.children.forEach { dialogs(it, out) }
    }

    /** Where a person can act: the topmost dialog first, then the whole screen. */
    private fun places(): List<UiNode> {
        val found = ArrayList<UiNode>()
        dialogs(root, found)
        return found.reversed() + root
    }

    private fun find(n: UiNode, matches: (UiNode) -> Boolean): UiNode? {
        if (matches(n)) return n
        for (c in n.children) find(c, matches)?.let { return it }
        return null
    }

    private fun names(n: UiNode): List<String> {
        val texts = ArrayList<String>()
        val descriptions = ArrayList<String>()
        ownTexts(n, texts, descriptions)
        return listOfNotNull(n.text, n.description) + texts + descriptions
    }

    /** Presses the first enabled clickable node whose text, description or a text inside it equals textOrDescription. */
    fun click(textOrDescription: String) {
        settle()
        for (place in places()) {
            val node = find(place) { it.onClick != null && it.enabled && textOrDescription in names(it) }
            if (node != null) {
                node.onClick!!.invoke()
                return
            }
        }
        throw IllegalStateException("No enabled clickable \"$textOrDescription\" on the screen:\n${screenText()}")
    }

    /** Types text into the field whose label or placeholder equals labelOrPlaceholder (the field's value becomes text). */
    fun type(labelOrPlaceholder: String, text: String) {
        settle()
        for (place in places()) {
            val node = find(place) {
                isField(it) && it.enabled && (it.label == labelOrPlaceholder || labelOrPlaceholder in names(it))
            }
            if (node != null) {
                node.onValueChange!!.invoke(text)
                return
            }
        }
        throw IllegalStateException("No field \"$labelOrPlaceholder\" on the screen:\n${screenText()}")
    }
}
