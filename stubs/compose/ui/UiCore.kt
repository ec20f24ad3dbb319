/*
 * Stand-in for Jetpack Compose UI core (androidx.compose.ui): Modifier chains and Alignment as plain
 * values. A modifier chain keeps its elements in order, so UI calls can read a click action from it.
 */
package androidx.compose.ui

import androidx.compose.ui.node.UiNode

/**
 * Unlike the library's Modifier, this one has no foldIn, foldOut, any or all, so read chains with
 * elements().
 */
interface Modifier {
    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else CombinedModifier(this, other)

    /** One link of a modifier chain. */
    interface Element : Modifier

    companion object : Modifier {
        override fun then(other: Modifier): Modifier = other
        /** The empty chain, as callers that start a chain from the companion instance read it. */
        val INSTANCE: Modifier get() = this
        override fun toString() = "Modifier"
    }
}

class CombinedModifier(val outer: Modifier, val inner: Modifier) : Modifier

/** A modifier whose elements are produced in composition by `factory` ((Modifier, Composer, Int) -> Modifier). */
class ComposedModifier(@JvmField val factory: Any) : Modifier.Element

/** The elements of a chain, outermost first. */
fun Modifier.elements(): List<Modifier.Element> = when (this) {
    is CombinedModifier -> outer.elements() + inner.elements()
    is Modifier.Element -> listOf(this)
    else -> emptyList()
}

/** Element that makes a node pressable (clickable). */
class ClickElement(val onClick: () -> Any?, val enabled: Boolean = true) : Modifier.Element

/** Element that holds a plain value (sizes, paddings, backgrounds, borders, weights, ...). */
class ValueElement(val name: String, vararg val values: Any?) : Modifier.Element {
    override fun toString() = "$name(${values.joinToString()})"
}

/** Copies what a chain means for a headless node: its click action. */
fun UiNode.applyModifier(modifier: Modifier?) {
    val click = modifier?.elements()?.filterIsInstance<ClickElement>()?.lastOrNull() ?: return
    onClick = { click.onClick() }
    enabled = enabled && click.enabled
}

interface Alignment {
    /**
     * Unlike the library's, Horizontal has no align here, so only Vertical computes a position.
     */
    interface Horizontal
    interface Vertical {
        fun align(size: Int, space: Int): Int
    }

    companion object {
        val TopStart: Alignment = BiasAlignment(-1f, -1f)
        val Center: Alignment = BiasAlignment(0f, 0f)
        val Start: Horizontal = BiasAlignment.Horizontal(-1f)
        val CenterHorizontally: Horizontal = BiasAlignment.Horizontal(0f)
        val Top: Vertical = BiasAlignment.Vertical(-1f)
        val CenterVertically: Vertical = BiasAlignment.Vertical(0f)
    }
}

/** Alignment by bias: -1 start/top, 0 centre, 1 end/bottom. */
data class BiasAlignment(val horizontalBias: Float, val verticalBias: Float) : Alignment {
    data class Horizontal(val bias: Float) : Alignment.Horizontal
    data class Vertical(val bias: Float) : Alignment.Vertical {
        override fun align(size: Int, space: Int): Int = Math.round((space - size) / 2f * (1 + bias))
    }
}
