/*
 * Renders one premium code as a Compose card. An outer column with 12dp padding and 8dp gaps holds
 * a header row, the code in monospace and an optional usage chip. The header row puts the title
 * and optional subtitle in a weighted column, followed by two 38dp icon buttons. Every layout node
 * follows the same order: open groups, create or reuse the node, then set its measure policy,
 * composition locals and key hash. After that its content is emitted and the groups are closed in
 * reverse order.
 */
package app.callbacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.layout.LayoutOutlines
import app.zaldevel.PremiumCode
import kotlin.jvm.internal.Lambda
import resources.ResourceStrings

/**
 * Captures the entry, three callbacks, a fallback title, an optional subtitle and the clipboard
 * manager; invoke reads them afresh on each composition pass.
 */
class CardContentLambda(
    @JvmField val entry: PremiumCode,
    @JvmField val onClick: Function0<Unit>,
    @JvmField val onDismiss: Function0<Unit>,
    @JvmField val defaultTitle: String,
    @JvmField val subtitle: String?,
    @JvmField val provider: ClipboardManager,
    @JvmField val onToggle: Function0<Unit>
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * The scope arrives in p1 and is not used, the composer in p2 and the changed flags in p3;
     * Unit is returned whether or not anything was emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The whole card is skipped only when the masked change flags match the skip pattern and
        // the composer reports it may skip; otherwise everything below is emitted again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val startArrangement: Arrangement.Horizontal = Arrangement.Start
            val cardSpacing = Arrangement.spacedBy(8.dp)
            val cardModifier = Modifier.padding(12.dp)

            // Outer column of the card.
            composer.startReplaceableGroup(-483455358)
            val startAlignment = Alignment.Start
            val cardPolicy = columnMeasurePolicy(cardSpacing, startAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val cardKeyHash = composer.compoundKeyHash
            val cardLocals = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val cardContent = modifierMaterializerOf(cardModifier)
            // While inserting, a fresh layout node is created from the factory; on recomposition
            // the existing node is reused, but its measure policy and composition locals are still
            // set again below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(cardPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(cardLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only for a new node or when the remembered value differs, so
            // an unchanged hash causes no write on recomposition.
            if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                LayoutOutlines.setKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash)
            }
            LayoutOutlines.emitContent(0, cardContent, SkippableUpdater(composer), composer, 2058660585)

            // Header row with the text column and the two icon buttons.
            val rowAlignment = Alignment.CenterVertically
            val rowSpacing = Arrangement.spacedBy(6.dp)
            // Full width gives the weighted text column a fixed total space to share with the two
            // buttons.
            val rowModifier = Modifier.fillMaxWidth(1.0f)
            composer.startReplaceableGroup(693286680)
            val rowPolicy = rowMeasurePolicy(rowSpacing, rowAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = modifierMaterializerOf(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                LayoutOutlines.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            rowContent.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            // Title and optional subtitle, taking the remaining row width.
            val textModifier = RowScopeInstance.run { Modifier.weight(1f, true) }
            composer.startReplaceableGroup(-483455358)
            val textPolicy = columnMeasurePolicy(Arrangement.Top, startAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val textKeyHash = composer.compoundKeyHash
            val textLocals = composer.currentCompositionLocalMap
            val textContent = modifierMaterializerOf(textModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(textPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(textLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                LayoutOutlines.setKeyHash(textKeyHash, composer, textKeyHash, setKeyHash)
            }
            LayoutOutlines.emitContent(0, textContent, SkippableUpdater(composer), composer, 2058660585)
            val code = entry
            // A null or blank label falls back to defaultTitle; a label of three spaces shows
            // defaultTitle, while a label of "Gift" is shown as is.
            val title = code.label?.takeUnless { it.isBlank() } ?: defaultTitle
            val typographyLocal = LocalTypography
            val titleStyle = (composer.consume(typographyLocal) as Typography).titleSmall
            Text(title, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 196608, 3120, 55262)
            // The subtitle sits in its own replaceable group, so adding or removing it does not
            // shift the slots of the content that follows.
            composer.startReplaceableGroup(1390036991)
            val subtitle = this.subtitle
            if (subtitle != null) {
                // The subtitle becomes the single format argument of a string resource and is
                // drawn in bodySmall with the onSurfaceVariant color.
                val subtitleText = ResourceStrings.format(2131492915, arrayOf<Any?>(subtitle), composer)
                val subtitleStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                Text(subtitleText, null, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0,
                        65530)
            }
            // The text column has to be closed here so the two buttons become its siblings in the
            // row rather than its children.
            LayoutOutlines.endGroups(composer, false, false, true, false)
            composer.endReplaceableGroup()

            val iconSize = 38.dp
            val dismissModifier = Modifier.size(iconSize)
            // The first button passes onDismiss straight through, so a tap runs that callback with
            // no extra logic.
            IconButton(onDismiss, dismissModifier, false, null, null, ComposeKeys.primaryActionIcon, composer, 196656, 28)
            val onToggle = this.onToggle
            val provider = this.provider
            // A new PremiumActionLambda is built on each composition from the clipboard manager,
            // this code and onToggle, and serves as the second button's action.
            IconButton(PremiumActionLambda(provider, code, onToggle), Modifier.size(iconSize), false, null, null,
                    ComposeKeys.secondaryActionIcon, composer, 196656, 28)
            // Closing the row here puts the code text and the chip back in the outer column, below
            // the header.
            LayoutOutlines.endGroups(composer, false, true, false, false)

            // The code itself, then the usage chip when both counts are known.
            val codeStyle = (composer.consume(typographyLocal) as Typography).titleSmall
            val codeFont = FontFamily.Monospace
            val codeColor = (composer.consume(LocalColorScheme) as ColorScheme).primary
            // The raw code string, not the label, is shown in monospace with the primary color.
            Text(code.code, null, codeColor, 0L, null, codeFont, 0L, null, 0L, 2, false, 1, 0, codeStyle, composer, 0, 3120, 55226)
            composer.startReplaceableGroup(1496869008)
            // The chip appears only when both counts are non-null; with 3 activations of 5 its
            // label is the usage string filled with 3 and 5 by DispatchLambda case 0, and tapping
            // it runs onClick. A code with only one count known shows no chip.
            if (code.activationCount != null && code.maxActivations != null) {
                val usageLabel = composableLambda(composer, -1179893035, DispatchLambda(code, 0))
                SuggestionChip(onClick, usageLabel, null, false, null, null, null, null, null, composer, 48)
            }
            LayoutOutlines.endGroups(composer, false, false, true, false)
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
