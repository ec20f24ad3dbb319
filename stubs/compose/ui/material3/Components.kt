/*
 * Stand-in for Material 3 components (androidx.compose.material3), headless: each call adds a UiNode
 * (Text, Button, IconButton, Icon, Card, Surface, TextField, Scaffold, Snackbar, Progress, Chip) under
 * the node being composed and runs its content inside it. Named forms (for @Composable callers) use
 * currentComposer; compiled forms take composer, changed flags and default masks positionally.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.UiNode
import androidx.compose.ui.node.contentText
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.runContent0
import androidx.compose.ui.node.runContent1
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.font.FontWeight
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

// ---- text ----

fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Long = Color.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    overflow: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle? = null,
) {
    // Only the text is kept; colour, weight, family, overflow, maxLines and style are ignored.
    currentComposer.emitNode("Text", modifier, { this.text = text })
}

/** Text in compiled form (text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults). */
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    composer.emitNode("Text", modifier, { this.text = text })
}

// ---- icons and images ----

private fun UiNode.firstDescription(): String? =
    description ?: children.firstNotNullOfOrNull { it.firstDescription() }

fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = Color.Unspecified) =
    Icon(imageVector, contentDescription, modifier, tint, currentComposer, 0, 0)

/** Icon in compiled form (imageVector, contentDescription, modifier, tint, composer, changed, defaults): a placeholder word. */
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
    // A null contentDescription falls back to the vector's name here. In the library, null marks
    // the icon as decorative, with no description.
    composer.emitNode("Icon", modifier, { description = contentDescription ?: imageVector.name })
}

// ---- buttons ----

private fun Composer.button(kind: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, content: () -> Unit) {
    val node = emitNode(kind, modifier, { this.onClick = { onClick() }; this.enabled = enabled }, content)
    node.text = node.contentText()
    if (node.text == null) node.description = node.firstDescription()
}

/**
 * Button in compiled form (onClick, modifier, enabled, shape, colors, elevation, border, interactionSource,
 * content, composer, changed, defaults); content gets a RowScope. Bit 2 of defaults means enabled was left out.
 */
fun Button(
    onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
    interactionSource: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int,
) = composer.button("Button", onClick, modifier, enabled || (defaults and 4) != 0) { runContent1(content, RowScopeInstance, composer) }

fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: () -> Unit) =
    currentComposer.button("IconButton", onClick, modifier, enabled, content)

/** IconButton in compiled form (onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults). */
fun IconButton(
    onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
    composer: Composer, changed: Int, defaults: Int,
) = composer.button("IconButton", onClick, modifier, enabled || (defaults and 4) != 0) { runContent0(content, composer) }

// ---- chips ----

fun FilterChip(selected: Boolean, onClick: () -> Unit, label: () -> Unit) {
    val node = currentComposer.emitNode("Chip", null, { this.onClick = onClick; this.selected = selected }, label)
    node.text = node.contentText()
}

/**
 * SuggestionChip in compiled form (onClick, label, modifier, enabled, icon, shape, colors, elevation, border,
 * composer, changed). This R8 shape carries no defaults mask: the enabled slot is a placeholder, so the chip is enabled.
 */
fun SuggestionChip(
    onClick: () -> Any?, label: Any?, modifier: Modifier?, enabled: Boolean, icon: Any?, shape: Any?, colors: Any?,
    elevation: Any?, border: Any?, composer: Composer, changed: Int,
) {
    val node = composer.emitNode("Chip", modifier, { this.onClick = { onClick() } }) { runContent0(label, composer) }
    node.text = node.contentText()
}

// ---- progress ----

fun CircularProgressIndicator(modifier: Modifier = Modifier) {
    currentComposer.emitNode("Progress", modifier)
}

fun LinearProgressIndicator(modifier: Modifier = Modifier) {
    currentComposer.emitNode("Progress", modifier)
}

/** LinearProgressIndicator in compiled form (modifier, color, trackColor, composer, changed). */
fun LinearProgressIndicator(modifier: Modifier?, color: Long, trackColor: Long, composer: Composer, changed: Int) {
    composer.emitNode("Progress", modifier)
}

// ---- containers ----

/** Card in compiled form (modifier, shape, colors, elevation, border, content, composer, changed); a clickable modifier makes it pressable. */
fun Card(modifier: Modifier?, shape: Any?, colors: Any?, elevation: Any?, border: BorderStroke?, content: Any?, composer: Composer, changed: Int) {
    composer.emitNode("Card", modifier) { runContent1(content, ColumnScopeInstance, composer) }
}

/** Surface in compiled form (modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults). */
fun Surface(
    modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
    border: BorderStroke?, content: Any?, composer: Composer, changed: Int, defaults: Int,
) {
    composer.emitNode("Surface", modifier) { runContent0(content, composer) }
}

// ---- text fields ----

/** The texts (or icon words) a slot's content shows, composed into a throwaway node. */
private fun slotText(content: Any?, composer: Composer): String? {
    if (content == null) return null
    val holder = UiNode("Slot")
    composer.emit(holder) { runContent0(content, composer) }
    composer.parent.children.remove(holder)
    return holder.contentText() ?: holder.firstDescription()
}

private fun Composer.textField(value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, label: Any?, placeholder: Any?) {
    val labelText = slotText(label, this)
    val placeholderText = slotText(placeholder, this)
    emitNode("TextField", modifier, {
        this.value = value
        this.onValueChange = onValueChange
        // readOnly arrives here as enabled = false. The library keeps a read-only field enabled
        // and focusable, only not editable.
        this.enabled = enabled
        this.label = labelText ?: placeholderText
        this.description = if (labelText != null) placeholderText else null
    })
}

/**
 * TextField in compiled form (value, onValueChange, modifier, readOnly, textStyle, label, placeholder, leadingIcon,
 * trailingIcon, prefix, suffix, singleLine, maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1).
 */
fun TextField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier?, readOnly: Boolean, textStyle: TextStyle?,
    label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, singleLine: Boolean,
    maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?, composer: Composer, changed: Int, changed1: Int,
) = composer.textField(value, onValueChange, modifier, !readOnly, label, placeholder)

// ---- scaffold and snackbars ----

private fun Composer.scaffold(modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, fab: Any?, content: Any?) {
    emitNode("Scaffold", modifier) {
        runContent0(topBar, this)
        // Content always gets zero padding; the library's Scaffold passes the space its bars take.
        runContent1(content, PaddingValues(), this)
        runContent0(bottomBar, this)
        runContent0(fab, this)
        runContent0(snackbarHost, this)
    }
}

fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: () -> Unit = {},
    bottomBar: () -> Unit = {},
    snackbarHost: () -> Unit = {},
    floatingActionButton: () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition(0),
    containerColor: Color = Color(Color.Unspecified),
    contentColor: Color = Color(Color.Unspecified),
    contentWindowInsets: WindowInsets = WindowInsets(),
    content: (PaddingValues) -> Unit,
) = currentComposer.scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, content)

/** Scaffold in compiled form (modifier, topBar, bottomBar, snackbarHost, fab, fabPosition, containerColor, contentColor, insets, content, composer, changed). */
fun Scaffold(
    modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
    containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?, content: Any?, composer: Composer, changed: Int,
) = composer.scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, content)

enum class SnackbarResult { Dismissed, ActionPerformed }

/** One message on show; dismiss() ends its showSnackbar call. */
class SnackbarData(val message: String) {
    internal val result = CompletableDeferred<SnackbarResult>()
    fun dismiss() { result.complete(SnackbarResult.Dismissed) }
}

/** Holds the message on show; showSnackbar shows one message at a time until dismissed or a few seconds pass. */
class SnackbarHostState {
    private val mutex = Mutex()
    private val current = mutableStateOf<SnackbarData?>(null)
    val currentSnackbarData: SnackbarData? get() = current.value

    /**
     * Only a message is taken, so ActionPerformed never comes back. The library's showSnackbar
     * also takes an action label and a duration.
     */
    suspend fun showSnackbar(message: String): SnackbarResult = mutex.withLock {
        val data = SnackbarData(message)
        current.value = data
        try {
            withTimeoutOrNull(4000L) { data.result.await() } ?: SnackbarResult.Dismissed
        } finally {
            current.value = null
        }
    }
}

/** SnackbarHost in compiled form (hostState, modifier, snackbar, composer, changed): the current message as a Text. */
fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier?, snackbar: Any?, composer: Composer, changed: Int) {
    // The snackbar slot is ignored and the message is always a plain Text node, unlike the
    // library, which composes that slot.
    val data = hostState.currentSnackbarData ?: return
    composer.emitNode("Snackbar", modifier) {
        composer.emitNode("Text", null, { text = data.message })
    }
}
