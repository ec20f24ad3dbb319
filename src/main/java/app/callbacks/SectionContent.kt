package app.callbacks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.font.FontWeight
import app.queue.ObservableState
import app.zaldevel.PremiumDevice
import com.waveo.companion.R
import composables.ComposableLambdas
import layout.FillModifierKt
import material.AppButtons
import material.AppText
import material.AppTextField
import material.AppTypographyLocal
import resources.ResourceStrings
import shapes.CornerShapes

/**
 * Content of two surfaces, picked by kind: kind 0 is a device card (name, status, facts and the
 * rename and revoke buttons), kind 1 the text-input dialog (title, field, Cancel and Save).
 */
class SectionContent private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any?,
    private val third: Any?,
    private val onDismiss: () -> Unit,
    private val onConfirm: Any,
) : (Composer, Int) -> Unit {

    /** Text-input dialog: [textState] holds the field's text, Save passes it to [onConfirm]. */
    constructor(
        title: String,
        textState: ObservableState,
        subtitle: String,
        onDismiss: () -> Unit,
        onConfirm: (String) -> Unit,
    ) : this(1, title, textState, subtitle, onDismiss, onConfirm)

    /** Device card: the dates are already formatted, null when the backend has none. */
    constructor(
        device: PremiumDevice,
        createdText: String?,
        lastSeenText: String?,
        onOutlined: () -> Unit,
        onFilled: () -> Unit,
        kind: Int,
    ) : this(kind, device, createdText, lastSeenText, onOutlined, onFilled)

    override fun invoke(composer: Composer, changed: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3. A result of 2 with a skipping composer skips the
        // whole content.
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        // One full-width modifier is shared by both layouts and the children inside them.
        val fill = Modifier.INSTANCE.fillMaxWidth(1.0f)
        if (kind == 0) {
            // Each branch has its own group key, so switching kind never reuses the other branch's
            // slots.
            composer.startReplaceableGroup(-1406297040)
            // Device card: 14 dp padding and a spacing of 8 between items.
            contentColumn(composer, fill.padding(14.dp), 8f, false) {
                deviceCard(composer, first as PremiumDevice, fill)
            }
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1406296978)
            // Dialog: 20 dp padding and a spacing of 14 between items.
            contentColumn(composer, fill.padding(20.dp), 14f, false) {
                textDialog(composer, first as String, second as ObservableState, third as String, fill)
            }
            composer.endReplaceableGroup()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deviceCard(composer: Composer, device: PremiumDevice, fill: Modifier) {
        // Name and status chip share the first line; the name takes the room the chip leaves.
        contentRow(composer, fill, 8f) {
            // The style is read from the current typography inside the row, so the name follows
            // theme changes.
            val nameStyle = (composer.consume(AppTypographyLocal.key) as Typography).titleMedium
            AppText.Text(
                device.displayName, FillModifierKt.weightFill(), 0L, 0L, FontWeight.SemiBold, null, 0L, null, 0L, 2,
                false, 1, 0, nameStyle, composer, 196608, 3120, 55256,
            )
            showStatusBadge(device.status, composer, 0)
        }
        // Only the facts the backend knows are listed, each as one label and value line.
        val platform = listOfNotNull(device.platform, device.osVersion).filter { it.isNotBlank() }.joinToString(" ")
        val model = listOfNotNull(device.brand, device.model).filter { it.isNotBlank() }.joinToString(" ")
        // Missing values become "", so the blank check below hides those lines.
        val facts = listOf(
            R.string.device_platform_label to platform,
            R.string.device_model_label to model,
            R.string.device_app_version_label to (device.appVersion ?: ""),
            R.string.device_created_label to (second as String? ?: ""),
            R.string.device_last_seen_label to (third as String? ?: ""),
        )
        for ((labelRes, value) in facts) {
            // Each fact is keyed by its label resource, so it keeps its own group whether or not
            // it is shown.
            composer.startReplaceableGroup(labelRes)
            if (value.isNotBlank()) {
                showTitleSubtitle(ResourceStrings.stringResource(labelRes, composer), value, false, composer, 0, 4)
            }
            composer.endReplaceableGroup()
        }
        contentRow(composer, fill, 8f) {
            // In this kind, onOutlined arrives as onDismiss and onFilled as onConfirm, a () ->
            // Unit.
            showActionButtons(FillModifierKt.weightFill(), device, onDismiss, onConfirm as () -> Unit, composer, 0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun textDialog(composer: Composer, title: String, textState: ObservableState, subtitle: String, fill: Modifier) {
        val typographyKey = AppTypographyLocal.key
        AppText.Text(
            title, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.consume(typographyKey) as Typography).titleMedium, composer, 196608, 0, 65502,
        )
        // The cast assumes textState holds a String. The field shows this value.
        val text = textState.value as String
        composer.startReplaceableGroup(-1406296120)
        // The setter and the save action are built again only when the state holder or the
        // callback changes, so the field keeps the same callbacks across recompositions.
        val stateChanged = composer.changed(textState)
        var setter = composer.rememberedValue()
        // Composer.EMPTY means nothing has been remembered at this slot yet, as on the first
        // composition.
        if (stateChanged || setter == Composer.EMPTY) {
            setter = StateValueSetter(textState, 3)
            composer.updateRememberedValue(setter)
        }
        // Save also depends on textState, so a new state holder rebuilds both the setter and the
        // save action.
        val confirmChanged = composer.changed(textState) or composer.changedInstance(onConfirm)
        var save = composer.rememberedValue()
        if (confirmChanged || save == Composer.EMPTY) {
            val confirm = onConfirm as (String) -> Unit
            // The text is read when Save is pressed; the callers normalise it.
            save = { confirm(textState.value as String) }
            composer.updateRememberedValue(save)
        }
        composer.endReplaceableGroup()
        // The subtitle is the field's label.
        AppTextField.TextField(
            text, setter as (String) -> Unit, fill, false, (composer.consume(typographyKey) as Typography).bodyMedium,
            ComposableLambdas.composableLambda(composer, -1406295747, ChipLabel(subtitle, 1)), null, null, null, null,
            null, true, 0, 0, null, CornerShapes.rounded(8f), null, composer, 113246592, 6159960,
        )
        contentRow(composer, fill, 8f) {
            // Cancel only calls onDismiss; onConfirm is not called.
            AppButtons.OutlinedButton(
                onDismiss, FillModifierKt.weightFill(), false, null, null, null, null, null, ComposeKeys.slotV, composer,
                0x30000000,
            )
            AppButtons.FilledButton(
                save as () -> Unit, FillModifierKt.weightFill(), true, null, null, null, null, null,
                ComposeKeys.slotW, composer, 0x30000000, 504,
            )
        }
    }
}
