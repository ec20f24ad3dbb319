package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.queue.ComposeEffectsKt
import layout.ColumnLayoutKt
import layout.RowLayoutKt
import layout.SpacedArrangement
import measure.LayoutKt
import nodes.StringBuilderUtils

/**
 * Compiled form of Column(modifier, verticalArrangement = spacedBy(spacing), horizontalAlignment
 * = Start or CenterHorizontally) { content }, as the screens expand it: the node is created on
 * first composition and reused after, and the groups opened here are closed after the content.
 */
internal inline fun contentColumn(
    composer: Composer,
    modifier: Modifier,
    spacing: Float,
    centered: Boolean,
    content: () -> Unit,
) {
    // This group and the ones in layoutNode stay open until endContent closes them after content.
    // Because content is inlined, a return inside it would skip endContent and leave the groups
    // open.
    composer.startReplaceableGroup(-483455358)
    val arrangement = SpacedArrangement(spacing)
    // centered picks the horizontal alignment; spacing goes between the children.
    val policy = if (centered) {
        ColumnLayoutKt.columnMeasurePolicy(arrangement, Alignment.CenterHorizontally, composer)
    } else {
        ColumnLayoutKt.columnMeasurePolicy(arrangement, Alignment.Start, composer)
    }
    layoutNode(composer, modifier, policy, content)
}

/**
 * Compiled form of Row(modifier, horizontalArrangement = spacedBy(spacing), verticalAlignment =
 * CenterVertically) { content }.
 */
internal inline fun contentRow(composer: Composer, modifier: Modifier, spacing: Float, content: () -> Unit) {
    // Like contentColumn, this leaves its group for endContent to close.
    composer.startReplaceableGroup(693286680)
    val policy = RowLayoutKt.rowMeasurePolicy(SpacedArrangement(spacing), Alignment.CenterVertically, composer)
    layoutNode(composer, modifier, policy, content)
}

/** The layout node of a Column or Row with its measure policy, then its content. */
internal inline fun layoutNode(composer: Composer, modifier: Modifier, policy: Any?, content: () -> Unit) {
    composer.startReplaceableGroup(-1323940314)
    val keyHash = composer.compoundKeyHash
    val localMap = composer.currentLocalMap()
    val materialized = LayoutKt.modifierMaterializer(modifier)
    composer.startReusableNode()
    // A node is created only while inserting; otherwise the existing node is reused.
    if (composer.inserting) {
        composer.createNode(ComposeUiNode.Constructor)
    } else {
        composer.useNode()
    }
    ComposeEffectsKt.setNodeValue(composer, policy, ComposeUiNode.SetMeasurePolicy)
    ComposeEffectsKt.setNodeValue(composer, localMap, ComposeUiNode.SetCompositionLocals)
    // The key hash is written only when inserting or when it differs from the remembered value,
    // not on every pass.
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        StringBuilderUtils.applyKeyHash(keyHash, composer, keyHash, ComposeUiNode.SetKeyHash)
    }
    StringBuilderUtils.startContent(0, materialized, SkippableUpdater(composer), composer, 2058660585)
    // Content runs between start and end, so its nodes become children of this node.
    content()
    StringBuilderUtils.endContent(composer, false, true, false, false)
}
