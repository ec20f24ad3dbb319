/*
 * Composable screens for a companion app that signs a user in, lists their premium codes and
 * manages the devices linked to each code. showSignInScreen resolves the view models, the hosting
 * activity, the activity-result and back-press owners, a saved language and a localized context.
 * It then passes all of them into a themed content lambda. The scaffold, detail and list functions
 * render the signed-in state and open dialogs through showSection from saved or remembered flags.
 * Every function follows the Compose restart protocol: it opens a restart group, folds the
 * caller's changed bits into a dirty mask, skips when nothing changed, and installs a restart
 * block that carries the same arguments. Remembered values live in slots that are found by
 * position inside the replaceable groups, so every start call needs its matching end call, in the
 * same order.
 */
@file:JvmName("ScreenPreviews")

package app.callbacks

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import animation.AnimationSpecs
import animation.Easings
import animation.FloatAnimations
import app.checkout.CodesUiState
import app.checkout.DevicesViewModel
import app.checkout.SignInViewModel
import app.devices.sessions.CompanionListContentLambda
import app.font.FontWeight
import app.queue.ComposeEffectsKt
import app.queue.ObservableState
import app.queue.StateMarker
import app.signin.SignInUiState
import app.summary.CompanionSummary
import app.zaldevel.PremiumCode
import app.zaldevel.PremiumDevice
import com.google.firebase.analytics.FirebaseAnalytics
import composables.ComposableLambda
import composables.ComposableLambdas
import drawing.BackIconCache
import extras.EmptyExtras
import flows.FlowCompose
import graphics.ColorConvertersKt
import graphics.GradientBrush
import graphics.SolidColor
import helpers.TaskAwaiter
import imaging.IconCache
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import lambdas.LocaleCallback
import lambdas.ValueInitializer
import language.LocaleHelper
import layout.BoxLayoutKt
import layout.ColumnLayoutKt
import layout.ColumnWeightKt
import layout.FillModifierKt
import layout.InsetsHolderKt
import layout.RowLayoutKt
import layout.SpacedArrangement
import material.AppButtons
import material.AppColorsLocal
import material.AppDialog
import material.AppIcon
import material.AppScaffold
import material.AppSurface
import material.AppText
import material.AppTextField
import material.AppTypographyLocal
import material.CardColors
import material.CardSpacing
import measure.LayoutKt
import nodes.StringBuilderUtils
import owners.ViewModelOwnerLocal
import platform.CompositionLocalsKt
import platform.LocalProviders
import resources.ResourceStrings
import results.ResultLauncher
import scrolling.ScrollSupport
import shapes.CornerShapes
import strings.StringUtils
import theme.AppTheme
import tokens.ElevationTokens

/**
 * Shared full-screen background gradient with three stops, laid out from Offset.Zero to
 * Offset.Infinite. showCompanionScaffold, showLaunchSplash and showCodeSection all paint their
 * root box with it, so changing it restyles all three screens together.
 */
@JvmField
val backgroundBrush: GradientBrush = GradientBrush(
    listOf(
        Color(ColorConvertersKt.fromLong(4279898940L)),
        Color(ColorConvertersKt.fromLong(4280621658L)),
        Color(ColorConvertersKt.fromLong(4279244339L)),
    ),
    Offset.Zero,
    Offset.Infinite,
)

/**
 * Two-stop gradient from the top edge, at offset (0, 0), straight down to (0, +infinity), so it
 * runs vertically only. showCodeDetail uses it as the background of the account header card.
 */
@JvmField
val scrimBrush: GradientBrush = GradientBrush(
    (listOf(
        Color(ColorConvertersKt.fromLong(3491895882L)),
        Color(ColorConvertersKt.fromInt(2234954)),
    )),
    (IconCache.offset(0.0f, 0.0f)),
    (IconCache.offset(0.0f, Float.POSITIVE_INFINITY)),
)

/**
 * Formats an epoch-millisecond value as a medium date plus a short time in the first locale of the
 * current Configuration. Because the code reads LocalConfiguration, a locale change recomposes
 * every caller. The formatted string is cached in a remembered slot and rebuilt only when millis
 * or the locale changes, so callers can use it freely inside list rows.
 */
fun formatDate(millis: Long, composer: Composer): String {
    composer.startReplaceableGroup(-776281295)
    val locale = (composer.consume(CompositionLocalsKt.LocalConfiguration) as Configuration).locales.get(0)
    composer.startReplaceableGroup(629125922)
    // The non-short-circuit `or` makes sure both changed() calls run on every pass. Each call
    // reads and updates its own slot, so skipping the second call would leave the following
    // rememberedValue() reading the wrong slot.
    val invalid = composer.changed(millis) or composer.changed(locale)
    var formatted = composer.rememberedValue()
    // The date is formatted again on first composition, when the slot still holds Composer.EMPTY,
    // or when either input differs. For example, millis 0 under a French locale and then under an
    // English one produces two different strings, but re-reading the same millis reuses the cached
    // one.
    if (invalid || formatted == Composer.EMPTY) {
        formatted = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale).format(
            Date(millis),
        )
        composer.updateRememberedValue(formatted)
    }
    val text = formatted as String
    // These calls close the two replaceable groups opened above, innermost first. A missing end
    // would shift every slot that the caller reads afterwards.
    composer.end(false)
    composer.end(false)
    return text
}

/**
 * Shows a dialog describing the summary's expiry through showSection. When the summary has an
 * expiry time the dialog gets a formatted date; otherwise it gets a fixed string resource. Both
 * the text and the callback are captured in the dialog's content lambda.
 */
fun showExpiryLabel(summary: CompanionSummary, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1855893785)
    // Each parameter owns a three-bit slot in the changed mask. When the caller left summary's
    // slot (0xe) empty, the composer is asked, and the result is recorded as 4 for changed or 2
    // for unchanged. When the caller already filled the slot, its bits are kept as they are.
    var dirty = if ((changed and 0xe) == 0) (if (composer.changed(summary)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 32 else 16)
    }
    // With both parameters reported unchanged the mask holds 2 | 16 = 18. Only in that case, and
    // only when the composer allows skipping, is the body left out.
    if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        var expiresAt = summary.expiresAt
        // A missing or non-positive timestamp counts as no expiry. For example, expiresAt = 0 or
        // -5 falls through to the fallback string instead of being formatted as the epoch.
        if (expiresAt == null || expiresAt <= 0L) {
            expiresAt = null
        }
        val expiryText: String
        if (expiresAt != null) {
            // Each branch uses its own group key. Switching between a dated and an undated summary
            // therefore replaces the group instead of reading formatDate's cached slot as
            // something else.
            composer.startReplaceableGroup(443196495)
            expiryText = formatDate(expiresAt, composer)
            composer.end(false)
        } else {
            composer.startReplaceableGroup(443196555)
            expiryText = ResourceStrings.stringResource(2131492868, composer)
            composer.end(false)
        }
        // Shifting right by 3 moves onDismiss's bits from the second slot of this function into
        // the first slot of showSection, which is where showSection looks for its onDismiss state.
        showSection(
            onDismiss,
            ComposableLambdas.composableLambda(composer, 1016358335, CompanionLambda(summary, expiryText, onDismiss, 0)),
            composer,
            ((dirty shr 3) and 0xe) or 0x30,
        )
    }
    // endRestartGroup gives back a scope only when the group needs to be restartable. The block
    // stores this call's arguments so that recomposition can replay the function on its own.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RestartLambda(summary, changed, 0, onDismiss)
    }
}

/**
 * Renders one code as a clickable card. The title comes either from a fixed resource for one
 * provider or from the row's position. The border, container colour and elevation depend on
 * selected, and onSelect fires on a tap. The card content lambda receives the code, the callbacks,
 * the title, the activation date and the system clipboard.
 */
fun showCompanionRow(
    code: PremiumCode,
    index: Int,
    selected: Boolean,
    onSelect: () -> Unit,
    onAction: () -> Unit,
    onOpen: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-295115217)
    var dirty = if ((changed and 0xe) == 0) (if (composer.changed(code)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(index)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.changed(selected)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAction)) 16384 else 8192)
    }
    // The sixth parameter's slot is folded in the same way, using 131072 for changed and 65536 for
    // unchanged, which yields the complete mask.
    val allDirty = if ((0x70000 and changed) == 0) dirty or (if (composer.changedInstance(onOpen)) 131072 else 65536) else dirty
    // The skip value 74898 is the sum of all six "unchanged" marks set above: 2 + 16 + 128 + 1024
    // + 8192 + 65536. A single differing parameter breaks the equality and forces the body to run.
    if ((allDirty and 0x5b6db) == 74898 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val clipboard = composer.consume(LocalProviders.LocalClipboard) as ClipboardManager
        val activatedAt = code.issuedAtMillis
        composer.startReplaceableGroup(-190051830)
        // issuedAtMillis may be null. In that case no date is formatted and the card content
        // receives null. The surrounding group keeps formatDate's slot in a fixed place either
        // way.
        val validatedDate = if (activatedAt == null) null else formatDate(activatedAt.toLong(), composer)
        composer.end(false)
        val title: String
        // Codes from the "google_play_mobile_migration" provider, matched through
        // StringUtils.sameText, get a dedicated title. All other codes get a numbered title built
        // from index + 1, so the code at index 0 is shown as number 1.
        if (StringUtils.sameText(code.provider, "google_play_mobile_migration")) {
            composer.startReplaceableGroup(-190051735)
            title = ResourceStrings.stringResource(2131493037, composer)
            composer.end(false)
        } else {
            composer.startReplaceableGroup(-190051656)
            title = ResourceStrings.formattedStringResource(2131492916, arrayOf<Any?>(index + 1), composer)
            composer.end(false)
        }
        // A selected card draws a 1-unit border in the primary colour, and every other card uses
        // surfaceVariant. Each branch reads the colour scheme inside its own group.
        val borderColor = if (selected) {
            composer.startReplaceableGroup(-190051550)
            val stroke = BackIconCache.border(1f, (composer.consume(AppColorsLocal.key) as ColorScheme).primary)
            composer.end(false)
            stroke
        } else {
            composer.startReplaceableGroup(-190051475)
            val stroke = BackIconCache.border(1f, (composer.consume(AppColorsLocal.key) as ColorScheme).surfaceVariant)
            composer.end(false)
            stroke
        }
        val modifier = Modifier.INSTANCE.fillMaxWidth(1.0f).clickable(onClick = onSelect)
        val shape = CornerShapes.rounded(8f)
        // A selected card fills with primaryContainer at 0.55 alpha; an unselected card uses the
        // surface colour at 0.92 alpha.
        val containerColor = if (selected) {
            composer.startReplaceableGroup(-190051085)
            val color = Color.withAlpha(0.55f, (composer.consume(AppColorsLocal.key) as ColorScheme).primaryContainer)
            composer.end(false)
            color
        } else {
            composer.startReplaceableGroup(-190050994)
            val color = Color.withAlpha(0.92f, (composer.consume(AppColorsLocal.key) as ColorScheme).surface)
            composer.end(false)
            color
        }
        composer.startReplaceableGroup(-1589582123)
        // The content colour is derived from the chosen container colour, and the disabled content
        // colour is that same colour at 0.38 alpha.
        val contentColor = AppColorsLocal.contentColorFor(containerColor, composer)
        val unspecified = Color.Unspecified
        val disabledContentColor = Color.withAlpha(0.38f, contentColor)
        val defaultColors = AppButtons.cardColors(composer.consume(AppColorsLocal.key) as ColorScheme)
        // Unspecified colors fall back to the card defaults.
        val colors = CardColors(
            (if (containerColor == unspecified) defaultColors.containerColor else containerColor),
            (if (contentColor == unspecified) defaultColors.contentColor else contentColor),
            (if (unspecified != unspecified) unspecified else defaultColors.disabledContainerColor),
            (if (disabledContentColor != unspecified) disabledContentColor else defaultColors.disabledContentColor),
        )
        composer.end(false)
        // Selected cards get an elevation of 4 and all others 1. The remaining CardSpacing entries
        // come from ElevationTokens.
        val elevation = if (selected) 4f else 1f
        composer.startReplaceableGroup(-574898487)
        val spacing = CardSpacing(
            (if ((0x3e and 1) != 0) ElevationTokens.defaultElevation else elevation),
            ElevationTokens.pressedElevation,
            ElevationTokens.focusedElevation,
            ElevationTokens.hoveredElevation,
            ElevationTokens.draggedElevation,
            ElevationTokens.disabledElevation,
        )
        composer.end(false)
        // The card ties the click modifier, shape, colours, elevations and border to a content
        // lambda. That lambda is created with a fixed key so the same lambda instance is reused
        // across recompositions of this row.
        AppButtons.Card(
            modifier,
            shape,
            colors,
            spacing,
            borderColor,
            ComposableLambdas.composableLambda(
                composer,
                -1154940383,
                CardContentLambda(code, onSelect, onOpen, title, validatedDate, clipboard, onAction),
            ),
            composer,
            196608,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block carries all six arguments plus the raw changed mask, so a restart
        // recomputes the dirty mask from scratch.
        scope.block = ScreenCallWrapper(code, index, selected, onSelect, onAction, onOpen, changed)
    }
}

/**
 * Shows the devices of the codes state inside a scrollable, outlined surface. It counts linked and
 * revoked devices, applies a saved filter to choose the visible ones, and passes the counts, the
 * visible list, the filter state and the rename and remove callbacks into the surface content. The
 * function has no skip check, so every call runs the body.
 */
fun showCompanionList(
    codes: CodesUiState,
    onAction: () -> Unit,
    onRename: (PremiumDevice) -> Unit,
    onRemove: (PremiumDevice) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1076243893)
    composer.startReplaceableGroup(-1290169270)
    // The scroll state is remembered inside its own group, so the scroll position survives
    // recomposition of the list.
    val scrollModifier = ScrollSupport.verticalScroll(Modifier.INSTANCE, ScrollSupport.rememberScrollState(composer))
    composer.end(false)
    val selectedCode = codes.selectedCode
    // The selected code's string is the input of this saved state, which ties the device filter to
    // the code being viewed and lets ComposeKeys.filterInit provide its starting value.
    val filterState = BackIconCache.rememberSaveable(
        arrayOf<Any?>(selectedCode?.code),
        null,
        ComposeKeys.filterInit,
        composer,
        6,
    ) as ObservableState
    val devices = codes.devices
    // Linked means not revoked. For example, devices [active, revoked, active] give linkedCount 2
    // and revokedCount 1. Both counts are taken from the full list, before any filtering.
    val linkedCount = devices.devices.count { !(it as PremiumDevice).isRevoked }
    var items = devices.devices
    val revokedCount = items.count { (it as PremiumDevice).isRevoked }
    val filter = filterState.value as DeviceFilter
    composer.startReplaceableGroup(-1290168844)
    // Both changed() calls always run because `or` does not short-circuit. That keeps the two
    // slots in step before the remembered list is read.
    val itemsChanged = composer.changed(items)
    val invalid = composer.changed(filter) or itemsChanged
    var visible = composer.rememberedValue()
    if (invalid || visible == Composer.EMPTY) {
        // The filter's ordinal picks the visible set: 0 keeps every device, 1 keeps only devices
        // that are not revoked, and 2 keeps only revoked ones. For [active, revoked, active],
        // ordinal 1 shows two devices and ordinal 2 shows one.
        when ((filterState.value as DeviceFilter).ordinal) {
            0 -> {}
            1 -> items = items.filter { !(it as PremiumDevice).isRevoked }
            2 -> items = items.filter { (it as PremiumDevice).isRevoked }
            else -> throw NoWhenBranchMatchedException()
        }
        // The filtered list is cached and reused until the filter value or the device list itself
        // changes.
        composer.updateRememberedValue(items)
        visible = items
    }
    val visibleDevices = visible as List<*>
    composer.end(false)
    val shape = CornerShapes.rounded(8f)
    val colorsKey = AppColorsLocal.key
    val surfaceColor = Color.withAlpha(0.92f, (composer.consume(colorsKey) as ColorScheme).surface)
    val stroke = BackIconCache.border(1f, (composer.consume(colorsKey) as ColorScheme).outlineVariant)
    // The caller's modifier comes first, then full width, then the vertical scroll. The caller's
    // constraints are therefore applied outside the scrolling area.
    AppSurface.Surface(
        modifier.fillMaxWidth(1.0f).then(scrollModifier),
        shape,
        surfaceColor,
        0L,
        2f,
        0.0f,
        stroke,
        ComposableLambdas.composableLambda(
            composer,
            1988483366,
            CompanionListContentLambda(codes, linkedCount, revokedCount, visibleDevices, onAction, filterState, onRename, onRemove),
        ),
        composer,
        12607488,
        40,
    )
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ListRestart(codes, onAction, onRename, onRemove, modifier, changed)
    }
}

/**
 * Draws an outlined surface that shows ComposeKeys.noCodes. showCompanionContent calls it when
 * there are no codes and nothing is loading. A caller value of 0 means there are no parameters to
 * compare, so the function skips whenever the composer allows it.
 */
fun showLoadingPlaceholder(changed: Int, composer: Composer) {
    composer.startRestartGroup(997603227)
    if (changed == 0 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val shape = CornerShapes.rounded(8f)
        val colorsKey = AppColorsLocal.key
        val color = Color.withAlpha(0.92f, (composer.consume(colorsKey) as ColorScheme).surface)
        val stroke = BackIconCache.border(1f, (composer.consume(colorsKey) as ColorScheme).outlineVariant)
        AppSurface.Surface(
            Modifier.INSTANCE.fillMaxWidth(1.0f),
            shape,
            color,
            0L,
            2f,
            0.0f,
            stroke,
            ComposeKeys.noCodes,
            composer,
            12607494,
            40,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block only needs the changed value; 15 selects which of ActionIcons'
        // composables it replays.
        scope.block = ActionIcons(changed, false, 15)
    }
}

/**
 * Draws an outlined surface that shows ComposeKeys.noResults. showCompanionContent uses it when a
 * search leaves no matches. It uses a lower alpha (0.8) and no tonal elevation, which sets it
 * apart from the no-codes surface.
 */
fun showEmptyPlaceholder(changed: Int, composer: Composer) {
    composer.startRestartGroup(1494739387)
    if (changed == 0 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val shape = CornerShapes.rounded(8f)
        val colorsKey = AppColorsLocal.key
        val color = Color.withAlpha(0.8f, (composer.consume(colorsKey) as ColorScheme).surface)
        val stroke = BackIconCache.border(1f, (composer.consume(colorsKey) as ColorScheme).outlineVariant)
        AppSurface.Surface(
            Modifier.INSTANCE.fillMaxWidth(1.0f),
            shape,
            color,
            0L,
            0.0f,
            0.0f,
            stroke,
            ComposeKeys.noResults,
            composer,
            12582918,
            56,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ActionIcons(changed, false, 16)
    }
}

/**
 * Hosts every dialog on this screen: the expiry, language, rename and removal dialogs all pass
 * their content through here. The content is wrapped in a dialog built with
 * SecureFlagPolicy.Inherit, and onDismiss is handed straight to the dialog.
 */
fun showSection(onDismiss: () -> Unit, content: ComposableLambda, composer: Composer, changed: Int) {
    composer.startRestartGroup(-274539865)
    var dirty = if ((changed and 0xe) == 0) (if (composer.changedInstance(onDismiss)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // Only onDismiss's slot (dirty and 0xe) is forwarded. The content lambda is rebuilt here
        // with a fixed key, so its instance stays stable.
        ResourceStrings.Dialog(
            onDismiss,
            DialogProperties(SecureFlagPolicy.Inherit, false),
            ComposableLambdas.composableLambda(composer, -1324584016, DialogContent(content, 1)),
            composer,
            (dirty and 0xe) or 0x1b0,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RestartLambda(onDismiss, content, changed, 1)
    }
}

/**
 * Opens the language picker dialog. The current language is read from LocalContext through
 * LocaleHelper on every run of the body. That language, the selection callback and onDismiss are
 * captured in the dialog content.
 */
fun showWithContext(
    onDismiss: () -> Unit,
    onLanguageSelected: LocaleCallback,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1320082894)
    var dirty = if ((changed and 0xe) == 0) (if (composer.changedInstance(onDismiss)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLanguageSelected)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // Reading the language during composition means a context change recomposes the dialog
        // with the new selection.
        val language = LocaleHelper.currentLanguage(composer.consume(CompositionLocalsKt.LocalContext) as Context)
        showSection(
            onDismiss,
            ComposableLambdas.composableLambda(composer, -1662399834, CompanionLambda(language, onLanguageSelected, onDismiss)),
            composer,
            (dirty and 0xe) or 0x30,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RestartLambda(onDismiss, onLanguageSelected, changed, 2)
    }
}

/**
 * Opens the text-input dialog used to rename a code, with two fixed string resources as title and
 * subtitle and label as the starting text. This function asks the composer about all three
 * parameters on every call instead of relying on caller bits.
 */
fun showLabeledItem(
    label: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(956768488)
    val dirty = (if (composer.changed(label)) 4 else 2) or changed or
        (if (composer.changedInstance(onDismiss)) 32 else 16) or
        (if (composer.changedInstance(onConfirm)) 256 else 128)
    // 146 = 2 + 16 + 128, meaning label, onDismiss and onConfirm are all unchanged.
    if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // Shifting left by 6 moves label, onDismiss and onConfirm from slots 0 to 2 into slots 2
        // to 4 of showTitledRow. The 0xff80 mask clears the title and subtitle slots, because
        // those strings are fresh resource reads rather than caller arguments.
        showTitledRow(
            ResourceStrings.stringResource(2131493063, composer),
            ResourceStrings.stringResource(2131492918, composer),
            label,
            onDismiss,
            onConfirm,
            composer,
            (dirty shl 6) and 0xff80,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SelectionRestart(label, onDismiss, onConfirm, changed, 0)
    }
}

/**
 * Opens the same text-input dialog with a different pair of resources. showCompanionScaffold uses
 * it to rename a device, starting from the device's display name.
 */
fun showSecondaryItem(
    label: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(804208529)
    val dirty = (if (composer.changed(label)) 4 else 2) or changed or
        (if (composer.changedInstance(onConfirm)) 256 else 128)
    if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        showTitledRow(
            ResourceStrings.stringResource(2131493064, composer),
            ResourceStrings.stringResource(2131492950, composer),
            label,
            onDismiss,
            onConfirm,
            composer,
            (dirty shl 6) and 0xff80,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SelectionRestart(label, onDismiss, onConfirm, changed, 1)
    }
}

/**
 * Generic text-input dialog. The entered text lives in a saved state initialised from value, and
 * the dialog content receives title, subtitle, that state and both callbacks. Replacing value
 * gives the state a new input, so editing starts again from the new text.
 */
fun showTitledRow(
    title: String,
    subtitle: String,
    value: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1220272635)
    // Each of the five parameters gets its own three-bit slot: 4/2, 32/16, 256/128, 2048/1024 and
    // 16384/8192 for changed or unchanged. The skip check then expects 2 + 16 + 128 + 1024 + 8192
    // = 9362.
    var dirty = if ((changed and 0xe) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(subtitle)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.changed(value)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onConfirm)) 16384 else 8192)
    }
    if ((0xb6db and dirty) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val inputs = arrayOf<Any?>(value)
        composer.startReplaceableGroup(-574557340)
        // The dirty bits are read directly here. 256 in value's slot means the value changed, and
        // only then is the initializer rebuilt. rememberedValue() is still called on every pass so
        // the slot stays aligned.
        val valueChanged = (dirty and 0x380) == 256
        var initValue = composer.rememberedValue()
        if (valueChanged || initValue == Composer.EMPTY) {
            initValue = ValueInitializer(value, 2)
            composer.updateRememberedValue(initValue)
        }
        val initializer = initValue as () -> Any?
        composer.end(false)
        val textState = BackIconCache.rememberSaveable(inputs, null, initializer, composer, 6) as ObservableState
        // Shifting right by 9 moves onDismiss from slot 3 into showSection's first slot.
        showSection(
            onDismiss,
            ComposableLambdas.composableLambda(composer, 1852724771, SectionContent(title, textState, subtitle, onDismiss, onConfirm)),
            composer,
            ((dirty shr 9) and 0xe) or 0x30,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ListRestart(title, subtitle, value, onDismiss, onConfirm, changed)
    }
}

/**
 * Shows the confirmation dialog for removing a device. Only onConfirm's change is folded into the
 * skip test, and the content lambda captures both callbacks.
 */
fun showWrappedSection(onDismiss: () -> Unit, onConfirm: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(560551563)
    if ((((if (composer.changedInstance(onConfirm)) 32 else 16) or changed) and 0x5b) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        showSection(
            onDismiss,
            ComposableLambdas.composableLambda(composer, -869132445, ConfirmLambda(onDismiss, onConfirm)),
            composer,
            54,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ConfirmLambda(onDismiss, onConfirm, changed)
    }
}

/**
 * Entry composable. It resolves the two view models, collects their state, locates the hosting
 * activity and the activity-result and back-press owners, keeps a saved language with a matching
 * localized context and Configuration, and registers the sign-in launcher. It also starts the
 * messaging and analytics effects and finally renders the themed content. Null view-model
 * arguments mean "use the defaults from the ViewModelStoreOwner".
 */
fun showSignInScreen(
    viewModel: SignInViewModel?,
    devices: DevicesViewModel?,
    analytics: FirebaseAnalytics,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1981983722)
    // startDefaults and endDefaults bracket the evaluation of default arguments. When bit 1 of
    // changed is set and the defaults are still valid, this is a restart. The view models already
    // resolved on an earlier pass come back through the restart block, so the non-null assertions
    // hold.
    composer.startDefaults()
    val signInViewModel: SignInViewModel
    val devicesViewModel: DevicesViewModel
    if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
        composer.skipToGroupEnd()
        signInViewModel = viewModel!!
        devicesViewModel = devices!!
    } else {
        composer.startReplaceableGroup(1890788296)
        // Composition fails with IllegalStateException when no ViewModelStoreOwner is provided.
        // The same lookup, factory and extras steps run once per view-model type. Creation extras
        // come from the owner only when it implements HasDefaultViewModelProviderFactory;
        // otherwise they are empty.
        val owner = ViewModelOwnerLocal.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = TaskAwaiter.viewModelFactory(owner, composer)
        composer.startReplaceableGroup(1729797275)
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.INSTANCE
        val created = IconCache.viewModel(SignInViewModel::class.java, owner, factory, extras, composer)
        composer.end(false)
        composer.end(false)
        signInViewModel = created as SignInViewModel
        composer.startReplaceableGroup(1890788296)
        val devicesOwner = ViewModelOwnerLocal.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val devicesFactory = TaskAwaiter.viewModelFactory(devicesOwner, composer)
        composer.startReplaceableGroup(1729797275)
        val devicesExtras = if (devicesOwner is HasDefaultViewModelProviderFactory) {
            devicesOwner.defaultViewModelCreationExtras
        } else {
            EmptyExtras.INSTANCE
        }
        val createdDevices = IconCache.viewModel(DevicesViewModel::class.java, devicesOwner, devicesFactory, devicesExtras, composer)
        composer.end(false)
        composer.end(false)
        devicesViewModel = createdDevices as DevicesViewModel
    }
    composer.endDefaults()
    // Both state flows are collected as Compose state. Later reads of .value subscribe this
    // function, so any emission recomposes it.
    val state = FlowCompose.collectAsState(signInViewModel.state, composer)
    val deviceState = FlowCompose.collectAsState(devicesViewModel.state, composer)
    composer.startReplaceableGroup(168907261)
    // The snackbar host state is created on first composition only and then reused. The two
    // message effects and the themed content all share this single instance.
    var hostValue = composer.rememberedValue()
    val empty = Composer.EMPTY
    if (hostValue == empty) {
        hostValue = SnackbarHostState()
        composer.updateRememberedValue(hostValue)
    }
    val hostState = hostValue as SnackbarHostState
    composer.end(false)
    val context = composer.consume(CompositionLocalsKt.LocalContext) as Context
    // Unwrap the context until the hosting activity is found.
    var current: Context? = context
    var activity: Activity? = null
    // The loop walks the ContextWrapper chain until it finds an Activity. For example, a
    // ContextThemeWrapper around an Activity resolves after one step. A context that is neither an
    // Activity nor a wrapper ends the walk with activity = null.
    while (true) {
        if (current is Activity) {
            activity = current
            break
        }
        if (current !is ContextWrapper) {
            activity = null
            break
        }
        current = current.baseContext
    }
    val lifecycleOwner = composer.consume(CompositionLocalsKt.LocalLifecycleOwner) as androidx.lifecycle.v_2
    composer.startReplaceableGroup(1418020823)
    // The registry owner is looked up in order: the composition local, then the first context in
    // the wrapper chain that implements ActivityResultRegistryOwner, then the activity found
    // above. If all three fail it stays null, and the sign-in launcher below is not registered.
    var registryOwner = composer.consume(LocalActivityResultRegistryOwner.key) as ActivityResultRegistryOwner?
    if (registryOwner == null) {
        var candidate: Context? = composer.consume(CompositionLocalsKt.LocalContext) as Context
        while (true) {
            if (candidate is ContextWrapper) {
                if (candidate !is ActivityResultRegistryOwner) {
                    candidate = candidate.baseContext
                    continue
                }
            } else {
                candidate = null
            }
            registryOwner = candidate as ActivityResultRegistryOwner?
            break
        }
    }
    composer.end(false)
    if (registryOwner == null) {
        registryOwner = if (activity is ActivityResultRegistryOwner) activity else null
    }
    // The back-dispatcher owner follows the same rule: the composition local first, then the
    // activity if it implements OnBackPressedDispatcherOwner. Otherwise it is null.
    var backOwner = LocalOnBackPressedDispatcherOwner.current(composer)
    if (backOwner == null) {
        backOwner = if (activity is OnBackPressedDispatcherOwner) activity else null
    }
    // The chosen language is saved with no inputs, so it keeps its value across recompositions.
    // Its starting value is built from the context.
    val languageState = BackIconCache.rememberSaveable(
        arrayOf<Any?>(),
        null,
        ValueInitializer(context, 3),
        composer,
        6,
    ) as ObservableState
    val language = languageState.value as String
    composer.startReplaceableGroup(168907850)
    // The localized context is rebuilt only when the base context or the language string changes.
    // Both changed() calls run on every pass so their slots stay in order.
    val contextInvalid = composer.changed(context) or composer.changed(language)
    var localized = composer.rememberedValue()
    if (contextInvalid || localized == empty) {
        localized = LocaleHelper.localizedContext(context, languageState.value as String)
        composer.updateRememberedValue(localized)
    }
    val localizedContext = localized as Context
    composer.end(false)
    val configLanguage = languageState.value as String
    composer.startReplaceableGroup(168907992)
    // The localized Configuration follows the same caching rule, keyed on the context and the
    // language.
    val contextChanged = composer.changed(context)
    val configInvalid = composer.changed(configLanguage) or contextChanged
    var config = composer.rememberedValue()
    if (configInvalid || config == empty) {
        config = LocaleHelper.localizedConfiguration(context, languageState.value as String)
        composer.updateRememberedValue(config)
    }
    val configuration = config as Configuration
    composer.end(false)
    val onLanguageSelected = LocaleCallback(1, context, languageState)
    composer.startReplaceableGroup(168908328)
    // The sign-in launcher is registered directly on the registry under the key
    // "waveo_google_sign_in", with results going to GoogleSignInCallback for the sign-in view
    // model. It is registered again only when the registry owner changes, and it stays null when
    // no registry exists.
    val ownerChanged = composer.changed(registryOwner)
    var launcherValue = composer.rememberedValue()
    if (ownerChanged || launcherValue == empty) {
        val registry = registryOwner?.activityResultRegistry
        val registered = if (registry != null) {
            registry.register(
                "waveo_google_sign_in",
                androidx.fragment.app.W_2(2),
                GoogleSignInCallback(signInViewModel, 0),
            )
        } else {
            null
        }
        composer.updateRememberedValue(registered)
        launcherValue = registered
    }
    val launcher = launcherValue as ResultLauncher?
    composer.end(false)
    // A disposable effect keyed on the launcher restarts whenever a new launcher is registered.
    // The effect lambda receives that launcher.
    ComposeEffectsKt.DisposableEffect(launcher, SwitchLambda(0, launcher), composer)
    // onSignIn bundles the launcher with the sign-in view model, and onSignOut bundles the
    // activity with the devices view model. Both are passed down into the themed content.
    val onSignIn = ActionCallback(2, launcher, signInViewModel)
    val onSignOut = ActionCallback(1, activity, devicesViewModel)
    val summary = (state.value as SignInUiState).summary
    // This effect is keyed on the lifecycle owner and the account id. A different signed-in
    // account, or signing out (id becomes null), disposes it and starts it again with the devices
    // view model and sign-in state.
    ComposeEffectsKt.DisposableEffectPair(
        lifecycleOwner,
        summary?.accountId,
        EffectLambda(lifecycleOwner, devicesViewModel, state, 1),
        composer,
    )
    // Each view model gets a launched effect keyed on itself and the localized context. Changing
    // the language restarts collection, so messages shown in hostState use strings from the new
    // context.
    ComposeEffectsKt.LaunchedEffectPair(
        signInViewModel,
        localizedContext,
        CollectStringsContinuation(signInViewModel, hostState, localizedContext),
        composer,
    )
    ComposeEffectsKt.LaunchedEffectPair(
        devicesViewModel,
        localizedContext,
        CollectOtherStringsContinuation(devicesViewModel, hostState, localizedContext),
        composer,
    )
    val account = (state.value as SignInUiState).summary
    // The analytics user-id effect reruns only when the account id changes, and it reads the
    // latest sign-in state when it runs.
    ComposeEffectsKt.LaunchedEffectPair(
        analytics,
        account?.accountId,
        AnalyticsUserIdSetter(analytics, state, null),
        composer,
    )
    // The screen name for analytics is chosen in a fixed order. With no summary it is
    // "companion_sign_in". If a code is selected it is "companion_code_detail", even if the codes
    // list is empty. Otherwise it is "companion_codes".
    val screen = if ((state.value as SignInUiState).summary == null) {
        "companion_sign_in"
    } else if ((deviceState.value as CodesUiState).selectedCode != null) {
        "companion_code_detail"
    } else {
        "companion_codes"
    }
    // Keyed on the screen name, so a screen view is logged each time the name changes and not on
    // every recomposition.
    ComposeEffectsKt.LaunchedEffectPair(analytics, screen, ScreenViewLogger(analytics, screen, null), composer)
    // Everything resolved above goes into the themed content lambda in one bundle, including the
    // possibly null owners, the localized context and Configuration, the host state, the callbacks
    // and both collected states.
    AppTheme.Theme(
        ComposableLambdas.composableLambda(
            composer,
            -1872540490,
            ThemedContentLambda(
                registryOwner,
                backOwner,
                localizedContext,
                configuration,
                hostState,
                onSignIn,
                signInViewModel,
                onSignOut,
                devicesViewModel,
                onLanguageSelected,
                state,
                deviceState,
            ),
        ),
        composer,
        6,
    )
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block passes the resolved view models rather than the original arguments.
        // That is what makes the restart branch of the defaults check find non-null values.
        scope.block = CompanionLambda(signInViewModel, devicesViewModel, analytics, changed, 2)
    }
}

/**
 * Lays out a label and value row. The label uses labelMedium and is held between 82 and 110 dp
 * wide; the value takes the remaining width in bodyMedium, optionally in a monospace font. Bit 4
 * of defaults means monospace was omitted and falls back to false.
 */
fun showTitleSubtitle(
    title: String,
    subtitle: String,
    monospace: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var useMonospace = monospace
    composer.startRestartGroup(1016967820)
    var dirty = if ((changed and 0xe) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(subtitle)) 32 else 16)
    }
    val monospaceDefault = defaults and 4
    // When monospace is defaulted, its slot is filled with a fixed mark instead of a composer
    // check, so the default never counts as a change.
    if (monospaceDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.changed(useMonospace)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        if (monospaceDefault != 0) {
            useMonospace = false
        }
        val vertical = Alignment.Top
        val arrangement = SpacedArrangement(12f)
        val base = Modifier.INSTANCE
        val modifier = base.fillMaxWidth(1.0f)
        // Inline row layout. The function fetches the measure policy, compound key hash and
        // current composition locals, then creates a layout node on first insertion or reuses the
        // existing one. It writes the policy and locals into the node. The same sequence opens
        // every row, column and box below, and each one must be closed in reverse order.
        composer.startReplaceableGroup(693286680)
        val rowPolicy = RowLayoutKt.rowMeasurePolicy(arrangement, vertical, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentLocalMap()
        val factory = ComposeUiNode.Constructor
        val content = LayoutKt.modifierMaterializer(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeEffectsKt.setNodeValue(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeEffectsKt.setNodeValue(composer, localMap, ComposeUiNode.SetCompositionLocals)
        val setKeyHash = ComposeUiNode.SetKeyHash
        // The key hash is written to the node only on insertion or when the stored hash differs,
        // which avoids redundant node updates on ordinary recompositions.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            StringBuilderUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        StringBuilderUtils.startContent(0, content, SkippableUpdater(composer), composer, 2058660585)
        val typographyKey = AppTypographyLocal.key
        val labelStyle = (composer.consume(typographyKey) as Typography).labelMedium
        val colorsKey = AppColorsLocal.key
        val labelColor = (composer.consume(colorsKey) as ColorScheme).onSurfaceVariant
        AppText.Text(
            title, base.widthIn(82.dp, 110.dp), labelColor, 0L, null, null, 0L, null,
            0L, 0, false, 0, 0, labelStyle, composer, (dirty and 0xe) or 0x30, 0, 65528,
        )
        val bodyStyle = (composer.consume(typographyKey) as Typography).bodyMedium
        // Monospace is used for values such as codes so their characters line up. Everything else
        // uses the default family.
        val fontFamily = if (useMonospace) FontFamily.Monospace else FontFamily.Default
        val bodyColor = (composer.consume(colorsKey) as ColorScheme).onSurface
        AppText.Text(
            subtitle, FillModifierKt.weightFill(), bodyColor, 0L, null, fontFamily, 0L, null, 0L, 2, false, 3, 0,
            bodyStyle, composer, (dirty shr 3) and 0xe, 3120, 55224,
        )
        StringBuilderUtils.endContent(composer, false, true, false, false)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block receives the already defaulted useMonospace together with the original
        // defaults mask.
        scope.block = TitleRestart(title, subtitle, useMonospace, changed, defaults)
    }
}

/**
 * Main list of codes. A saved search query narrows the codes by code text or label while keeping
 * each code's original index. The function then shows the no-codes surface, the no-results
 * surface, or a list of showCompanionRow cards. The lazy flag selects a LazyColumn or a plain
 * Column.
 */
fun showCompanionContent(
    state: CodesUiState,
    onSelect: (PremiumCode) -> Unit,
    onAction: () -> Unit,
    onOpen: () -> Unit,
    lazy: Boolean,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(975891037)
    val queryState = BackIconCache.rememberSaveable(
        arrayOf<Any?>(),
        null,
        ComposeKeys.queryInit,
        composer,
        6,
    ) as ObservableState
    // The query is trimmed before filtering, so "  ab " searches for "ab". Blank queries match
    // everything.
    val query = (queryState.value as String).trim()
    val codes = state.codes
    composer.startReplaceableGroup(-181505793)
    val invalid = composer.changed(codes) or composer.changed(query)
    var filteredValue = composer.rememberedValue()
    val empty = Composer.EMPTY
    // Keep each code's original position while filtering by the query.
    if (invalid || filteredValue == empty) {
        val matches = ArrayList<IndexedValue<Any?>>()
        for (entry in codes.withIndex()) {
            if (!query.isBlank()) {
                val code = entry.value as PremiumCode
                // Matching ignores case and checks the code first, then the label, with a null
                // label treated as "". For example, query "ab" matches code "XAB1" no matter what
                // its label says, and matches code "Z9" only when its label contains "ab".
                if (!code.code.contains(query, ignoreCase = true)) {
                    val label = code.label ?: ""
                    if (label.contains(query, ignoreCase = true)) {
                        matches.add(entry)
                    }
                } else {
                    matches.add(entry)
                }
            } else {
                matches.add(entry)
            }
        }
        // The matches are copied into a list and cached until either the codes or the trimmed
        // query change.
        filteredValue = matches.toList()
        composer.updateRememberedValue(filteredValue)
    }
    val filtered = filteredValue as List<*>
    composer.end(false)
    val spacing = 10f
    val arrangement = SpacedArrangement(spacing)
    composer.startReplaceableGroup(-483455358)
    val horizontal = Alignment.Start
    val columnPolicy = ColumnLayoutKt.columnMeasurePolicy(arrangement, horizontal, composer)
    composer.startReplaceableGroup(-1323940314)
    val keyHash = composer.compoundKeyHash
    val localMap = composer.currentLocalMap()
    val factory = ComposeUiNode.Constructor
    val content = LayoutKt.modifierMaterializer(modifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    val setPolicy = ComposeUiNode.SetMeasurePolicy
    ComposeEffectsKt.setNodeValue(composer, columnPolicy, setPolicy)
    val setLocals = ComposeUiNode.SetCompositionLocals
    ComposeEffectsKt.setNodeValue(composer, localMap, setLocals)
    val setKeyHash = ComposeUiNode.SetKeyHash
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        StringBuilderUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
    }
    StringBuilderUtils.startContent(0, content, SkippableUpdater(composer), composer, 2058660585)
    val noCodes = codes.isEmpty()
    val loading = state.isLoading
    // Only an empty, settled list shows the no-codes surface. While loading with no codes, the
    // else branch runs: the search field is absent and the filtered list is empty. The
    // empty-results check fails because loading is true, so an empty list or LazyColumn is drawn
    // instead.
    if (noCodes && !loading) {
        composer.startReplaceableGroup(-1283978948)
        showLoadingPlaceholder(0, composer)
        composer.end(false)
    } else {
        composer.startReplaceableGroup(-1283978901)
        composer.startReplaceableGroup(-1283978901)
        val size = codes.size
        val base = Modifier.INSTANCE
        // The search field is only offered for longer lists.
        if (size >= 8) {
            val queryValue = queryState.value as String
            val fieldStyle = (composer.consume(AppTypographyLocal.key) as Typography).bodyMedium
            val shape = CornerShapes.rounded(8f)
            val fieldModifier = base.fillMaxWidth(1.0f).heightIn(min = 52.dp)
            composer.startReplaceableGroup(-1283978766)
            // The query setter is remembered against queryState and rebuilt only if that state
            // object changes, so the text field keeps a stable callback.
            val queryChanged = composer.changed(queryState)
            var changeValue = composer.rememberedValue()
            if (queryChanged || changeValue == empty) {
                changeValue = StateValueSetter(queryState, 0)
                composer.updateRememberedValue(changeValue)
            }
            val onQueryChange = changeValue as (String) -> Unit
            composer.end(false)
            AppTextField.TextField(
                queryValue, onQueryChange, fieldModifier, false, fieldStyle, null, ComposeKeys.searchLabel,
                ComposeKeys.searchPlaceholder, null, null, null, true, 0, 0, null, shape, null, composer,
                113246592, 6159960,
            )
        }
        composer.end(false)
        // An empty filter result, such as a query with no matches, shows the no-results surface,
        // unless loading is still in progress.
        if (filtered.isEmpty() && !loading) {
            composer.startReplaceableGroup(-1283977961)
            showEmptyPlaceholder(0, composer)
            composer.end(false)
        } else if (!lazy) {
            composer.startReplaceableGroup(-1283977888)
            val listArrangement = SpacedArrangement(spacing)
            val listModifier = base.fillMaxWidth(1.0f)
            composer.startReplaceableGroup(-483455358)
            val listPolicy = ColumnLayoutKt.columnMeasurePolicy(listArrangement, horizontal, composer)
            composer.startReplaceableGroup(-1323940314)
            val listHash = composer.compoundKeyHash
            val listLocals = composer.currentLocalMap()
            val listContent = LayoutKt.modifierMaterializer(listModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeEffectsKt.setNodeValue(composer, listPolicy, setPolicy)
            ComposeEffectsKt.setNodeValue(composer, listLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != listHash) {
                StringBuilderUtils.applyKeyHash(listHash, composer, listHash, setKeyHash)
            }
            StringBuilderUtils.startContent(0, listContent, SkippableUpdater(composer), composer, 2058660585)
            composer.startReplaceableGroup(-1283977701)
            for (item in filtered as List<IndexedValue<*>>) {
                val code = item.value as PremiumCode
                val selectedCode = state.selectedCode
                // Rows are compared by code string against the selected code. A null selection
                // marks no row.
                val isSelected = selectedCode?.code == code.code
                composer.startReplaceableGroup(-610926827)
                // Caller bits in onSelect's slot decide how the select lambda is cached. 0 makes
                // the xor produce 48 (> 32), so the composer is asked. 16 gives 32, which is
                // neither, so the lambda counts as unchanged. 32 matches the second test, so it is
                // rebuilt without asking. A change to the code always rebuilds it.
                val callbackBits = (changed and 0x70) xor 0x30
                val selectChanged = ((callbackBits > 32 && composer.changed(onSelect)) || (changed and 0x30) == 32) or
                    composer.changed(code)
                var selectValue = composer.rememberedValue()
                if (selectChanged || selectValue == empty) {
                    selectValue = CodeSelect(onSelect, code, 0)
                    composer.updateRememberedValue(selectValue)
                }
                val selectAction = selectValue as () -> Unit
                composer.end(false)
                composer.startReplaceableGroup(-610926711)
                // The open lambda captures onSelect, code and onOpen, so it is rebuilt when any of
                // them is reported changed. onOpen's slot is tested with the same three cases,
                // using 0xc00 and 2048.
                val openChanged = ((callbackBits > 32 && composer.changed(onSelect)) || (changed and 0x30) == 32) or
                    composer.changed(code) or
                    ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.changed(onOpen)) || (changed and 0xc00) == 2048)
                var openValue = composer.rememberedValue()
                if (openChanged || openValue == empty) {
                    openValue = CodeOpen(onSelect, code, onOpen, 0)
                    composer.updateRememberedValue(openValue)
                }
                val openAction = openValue as () -> Unit
                composer.end(false)
                // item.index is the code's position in the unfiltered list, so row titles keep
                // their numbering while a search hides other rows. Shifting left by 6 moves
                // onAction's slot into the slot showCompanionRow uses for onAction.
                showCompanionRow(code, item.index, isSelected, selectAction, onAction, openAction, composer, (changed shl 6) and 0xe000)
            }
            StringBuilderUtils.endContent(composer, false, false, true, false)
            composer.end(false)
            composer.end(false)
        } else {
            composer.startReplaceableGroup(-1283977035)
            val listArrangement = SpacedArrangement(spacing)
            // The lazy variant fills the column's remaining height through weightFill and builds
            // its rows from the filtered list, with the same spacing and callbacks.
            TaskAwaiter.LazyColumn(
                24576,
                238,
                composer,
                null,
                ColumnWeightKt.weightFill(base.fillMaxWidth(1.0f)),
                CodeListItems(filtered, state, onSelect, onAction, onOpen),
                null,
                listArrangement,
                null,
                null,
                false,
            )
            composer.end(false)
        }
        composer.end(false)
    }
    // These ends close the outer column opened before the branches, from the innermost group
    // outwards. They must match the start calls in count and order.
    composer.end(false)
    composer.end(true)
    composer.end(false)
    composer.end(false)
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ContentRestart(state, onSelect, onAction, onOpen, lazy, modifier, changed)
    }
}

/**
 * Account header card. It shows an icon, a heading, the display name and account id, two icon
 * buttons, and a row with outlined and filled buttons. The filled button is disabled while busy.
 * Tapping the name or id runs a setter on a saved expanded flag, and while that flag is true with
 * a summary present, the expiry dialog is shown.
 */
fun showCodeDetail(
    summary: CompanionSummary?,
    busy: Boolean,
    onHeaderSecond: () -> Unit,
    onHeaderFirst: () -> Unit,
    onFilledAction: ActionCallback,
    onOutlinedAction: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(802481669)
    var dirty = if ((changed and 0xe) == 0) (if (composer.changed(summary)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(busy)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.changedInstance(onHeaderSecond)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onHeaderFirst)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onFilledAction)) 16384 else 8192)
    }
    val allDirty = if ((0x70000 and changed) == 0) dirty or (if (composer.changedInstance(onOutlinedAction)) 131072 else 65536) else dirty
    // The skip value is the same 74898 sum used in showCompanionRow, one unchanged mark for each
    // of the six parameters.
    if ((allDirty and 0x5b6db) == 74898 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // The expanded flag is saved with the account id as its input, so it is tied to the
        // account currently shown.
        val expanded = BackIconCache.rememberSaveable(
            arrayOf<Any?>(summary?.accountId),
            null,
            ComposeKeys.expandedInit,
            composer,
            6,
        ) as ObservableState
        val base = Modifier.INSTANCE
        val boxModifier = base.fillMaxWidth(1.0f)
        composer.startReplaceableGroup(733328855)
        val boxPolicy = BoxLayoutKt.boxMeasurePolicy(Alignment.TopStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val boxHash = composer.compoundKeyHash
        val boxLocals = composer.currentLocalMap()
        val factory = ComposeUiNode.Constructor
        val boxContent = LayoutKt.modifierMaterializer(boxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = ComposeUiNode.SetMeasurePolicy
        ComposeEffectsKt.setNodeValue(composer, boxPolicy, setPolicy)
        val setLocals = ComposeUiNode.SetCompositionLocals
        ComposeEffectsKt.setNodeValue(composer, boxLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetKeyHash
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            StringBuilderUtils.applyKeyHash(boxHash, composer, boxHash, setKeyHash)
        }
        StringBuilderUtils.startContent(0, boxContent, SkippableUpdater(composer), composer, 2058660585)
        val cardModifier = base.fillMaxWidth(1.0f).background(scrimBrush)
        val gap = 8f
        val paddedModifier = cardModifier.padding(horizontal = 16.dp, vertical = gap.dp)
        val columnArrangement = SpacedArrangement(6f)
        composer.startReplaceableGroup(-483455358)
        val start = Alignment.Start
        val columnPolicy = ColumnLayoutKt.columnMeasurePolicy(columnArrangement, start, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnContent = LayoutKt.modifierMaterializer(paddedModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeEffectsKt.setNodeValue(composer, columnPolicy, setPolicy)
        ComposeEffectsKt.setNodeValue(composer, columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            StringBuilderUtils.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
        }
        StringBuilderUtils.startContent(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
        val centered = Alignment.CenterVertically
        val headerArrangement = SpacedArrangement(gap)
        val headerModifier = base.fillMaxWidth(1.0f)
        composer.startReplaceableGroup(693286680)
        val headerPolicy = RowLayoutKt.rowMeasurePolicy(headerArrangement, centered, composer)
        composer.startReplaceableGroup(-1323940314)
        val headerHash = composer.compoundKeyHash
        val headerLocals = composer.currentLocalMap()
        val headerContent = LayoutKt.modifierMaterializer(headerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeEffectsKt.setNodeValue(composer, headerPolicy, setPolicy)
        ComposeEffectsKt.setNodeValue(composer, headerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != headerHash) {
            StringBuilderUtils.applyKeyHash(headerHash, composer, headerHash, setKeyHash)
        }
        StringBuilderUtils.startContent(0, headerContent, SkippableUpdater(composer), composer, 2058660585)
        IconCache.Image(
            ScrollSupport.painterResource(2131099695, composer),
            ResourceStrings.stringResource(2131492980, composer),
            base.size(32.dp),
            null,
            composer,
            392,
            120,
        )
        val textsModifier = FillModifierKt.weightFill()
        composer.startReplaceableGroup(-483455358)
        val textsPolicy = ColumnLayoutKt.columnMeasurePolicy(Arrangement.Top, start, composer)
        composer.startReplaceableGroup(-1323940314)
        val textsHash = composer.compoundKeyHash
        val textsLocals = composer.currentLocalMap()
        val textsContent = LayoutKt.modifierMaterializer(textsModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeEffectsKt.setNodeValue(composer, textsPolicy, setPolicy)
        ComposeEffectsKt.setNodeValue(composer, textsLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != textsHash) {
            StringBuilderUtils.applyKeyHash(textsHash, composer, textsHash, setKeyHash)
        }
        StringBuilderUtils.startContent(0, textsContent, SkippableUpdater(composer), composer, 2058660585)
        val heading = ResourceStrings.stringResource(2131492943, composer)
        val typographyKey = AppTypographyLocal.key
        val headingStyle = (composer.consume(typographyKey) as Typography).titleMedium
        val headingWeight = FontWeight.SemiBold
        val colorsKey = AppColorsLocal.key
        AppText.Text(
            heading, null, (composer.consume(colorsKey) as ColorScheme).onBackground, 0L, headingWeight, null, 0L,
            null, 0L, 2, false, 1, 0, headingStyle, composer, 196608, 3120, 55258,
        )
        val displayName = if (summary != null) summary.displayName else null
        composer.startReplaceableGroup(-259200595)
        val empty = Composer.EMPTY
        // The name line appears only when the summary has a display name. Its tap setter is
        // remembered against the expanded state object.
        if (displayName != null) {
            val nameStyle = (composer.consume(typographyKey) as Typography).bodySmall
            val nameColor = (composer.consume(colorsKey) as ColorScheme).onSurfaceVariant
            composer.startReplaceableGroup(1824671059)
            val expandedChanged = composer.changed(expanded)
            var toggleValue = composer.rememberedValue()
            if (expandedChanged || toggleValue == empty) {
                toggleValue = StateSetterLambda(expanded, 3)
                composer.updateRememberedValue(toggleValue)
            }
            val toggle = toggleValue as () -> Unit
            composer.end(false)
            AppText.Text(
                displayName, base.clickable(onClick = toggle), nameColor, 0L, null, null, 0L, null,
                0L, 2, false, 1, 0, nameStyle, composer, 0, 3120, 55288,
            )
        }
        composer.end(false)
        // A blank account id is treated as missing. For example, "   " hides the id line entirely,
        // just as a null summary does.
        val accountId = if (summary == null || summary.accountId.isBlank()) null else summary.accountId
        composer.startReplaceableGroup(-877516775)
        if (accountId != null) {
            val accountText = ResourceStrings.formattedStringResource(2131492969, arrayOf<Any?>(accountId), composer)
            val accountStyle = (composer.consume(typographyKey) as Typography).labelSmall
            val accountColor = (composer.consume(colorsKey) as ColorScheme).onSurfaceVariant
            composer.startReplaceableGroup(1824671641)
            val expandedChanged = composer.changed(expanded)
            var toggleValue = composer.rememberedValue()
            if (expandedChanged || toggleValue == empty) {
                toggleValue = StateSetterLambda(expanded, 4)
                composer.updateRememberedValue(toggleValue)
            }
            val toggle = toggleValue as () -> Unit
            composer.end(false)
            AppText.Text(
                accountText, base.clickable(onClick = toggle), accountColor, 0L, null, null, 0L,
                null, 0L, 2, false, 1, 0, accountStyle, composer, 0, 3120, 55288,
            )
        }
        StringBuilderUtils.endContent(composer, false, false, true, false)
        composer.end(false)
        val iconSize = 36f
        // Shifting right by 9 moves onHeaderFirst's slot into the first slot of the icon button,
        // and the second button does the same with a shift of 6 for onHeaderSecond.
        AppButtons.IconButton(
            onHeaderFirst, base.size(iconSize.dp), false, null, null,
            ComposeKeys.headerFirstIcon, composer, ((allDirty shr 9) and 0xe) or 0x30030, 28,
        )
        AppButtons.IconButton(
            onHeaderSecond, base.size(iconSize.dp), false, null, null,
            ComposeKeys.headerSecondIcon, composer, ((allDirty shr 6) and 0xe) or 0x30030, 28,
        )
        composer.end(false)
        composer.end(true)
        composer.end(false)
        composer.end(false)
        val buttonsArrangement = SpacedArrangement(gap)
        val buttonsModifier = base.fillMaxWidth(1.0f)
        composer.startReplaceableGroup(693286680)
        val buttonsPolicy = RowLayoutKt.rowMeasurePolicy(buttonsArrangement, centered, composer)
        composer.startReplaceableGroup(-1323940314)
        val buttonsHash = composer.compoundKeyHash
        val buttonsLocals = composer.currentLocalMap()
        val buttonsContent = LayoutKt.modifierMaterializer(buttonsModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeEffectsKt.setNodeValue(composer, buttonsPolicy, setPolicy)
        ComposeEffectsKt.setNodeValue(composer, buttonsLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != buttonsHash) {
            StringBuilderUtils.applyKeyHash(buttonsHash, composer, buttonsHash, setKeyHash)
        }
        buttonsContent.render(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val weighted = FillModifierKt.weightFill()
        val buttonHeight = 42f
        // The outlined button's callback slot comes from a shift of 15 and the filled one's from a
        // shift of 12. Each button gets only its own callback's change bits.
        AppButtons.OutlinedButton(
            onOutlinedAction, weighted.heightIn(min = buttonHeight.dp), false,
            null, null, null, null, null, ComposeKeys.outlinedLabel, composer,
            ((allDirty shr 15) and 0xe) or 0x30000000,
        )
        // The filled button is enabled only while busy is false, which blocks repeat taps during
        // an operation.
        AppButtons.FilledButton(
            onFilledAction, FillModifierKt.weightFill().heightIn(min = buttonHeight.dp),
            !busy, null, null, null, null, null, ComposeKeys.filledLabel, composer,
            ((allDirty shr 12) and 0xe) or 0x30000000, 504,
        )
        StringBuilderUtils.endContent(composer, false, true, false, false)
        StringBuilderUtils.endContent(composer, false, true, false, false)
        composer.startReplaceableGroup(-1989480174)
        // The expiry dialog appears only while expanded is true and a summary exists. Its dismiss
        // action is a remembered setter on the same state.
        if ((expanded.value as Boolean) && summary != null) {
            composer.startReplaceableGroup(400781748)
            val expandedChanged = composer.changed(expanded)
            var closeValue = composer.rememberedValue()
            if (expandedChanged || closeValue == empty) {
                closeValue = StateSetterLambda(expanded, 5)
                composer.updateRememberedValue(closeValue)
            }
            val close = closeValue as () -> Unit
            composer.end(false)
            showExpiryLabel(summary, close, composer, allDirty and 0xe)
        }
        StringBuilderUtils.endContent(composer, false, false, true, false)
        composer.end(false)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ContentRestart(summary, busy, onHeaderSecond, onHeaderFirst, onFilledAction, onOutlinedAction, changed)
    }
}

/**
 * Signed-in screen. It keeps the dialog and detail flags, shows the code list or detail inside a
 * background padded for the system bars, and enables back handling while a detail is open.
 * Afterwards it composes whichever rename, remove and language dialogs are active. The flags and
 * targets are passed into the content lambda together with the state and callbacks.
 */
fun showCompanionScaffold(
    state: CodesUiState,
    summary: CompanionSummary,
    onHeaderAction: () -> Unit,
    onSignOut: ActionCallback,
    onOpenAction: () -> Unit,
    onSelectCode: (PremiumCode) -> Unit,
    onListAction: () -> Unit,
    onRenameCode: (String) -> Unit,
    onRenameDevice: (String, String) -> Unit,
    onRemoveDevice: (String) -> Unit,
    onLanguageSelected: LocaleCallback,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(-71643531)
    val renameDialog = BackIconCache.rememberSaveable(
        arrayOf<Any?>(),
        null,
        ComposeKeys.renameDialogInit,
        composer,
        6,
    ) as ObservableState
    composer.startReplaceableGroup(-858414651)
    var renameValue = composer.rememberedValue()
    val empty = Composer.EMPTY
    val policy = StateMarker.STRUCTURAL_POLICY
    if (renameValue == empty) {
        // The rename and remove targets are plain remembered states that start at null. Unlike the
        // flags kept with rememberSaveable, they are not saved for later restoration.
        renameValue = ComposeEffectsKt.mutableStateOf(null, policy)
        composer.updateRememberedValue(renameValue)
    }
    val renameTarget = renameValue as ObservableState
    composer.end(false)
    composer.startReplaceableGroup(-858414577)
    var removeValue = composer.rememberedValue()
    if (removeValue == empty) {
        removeValue = ComposeEffectsKt.mutableStateOf(null, policy)
        composer.updateRememberedValue(removeValue)
    }
    val removeTarget = removeValue as ObservableState
    composer.end(false)
    val languageDialog = BackIconCache.rememberSaveable(
        arrayOf<Any?>(),
        null,
        ComposeKeys.languageDialogInit,
        composer,
        6,
    ) as ObservableState
    val detailState = BackIconCache.rememberSaveable(
        arrayOf<Any?>(),
        null,
        ComposeKeys.detailVisibleInit,
        composer,
        6,
    ) as ObservableState
    val selectedCode = state.selectedCode
    // The effect is keyed on the selected code string, so it restarts only when a different code
    // is selected. It receives the codes state and the detail flag.
    ComposeEffectsKt.LaunchedEffect(composer, selectedCode?.code, ProfileStateUpdater(state, detailState, null))
    val detailVisible = detailState.value as Boolean
    val current = state.selectedCode
    // Detail mode requires both the flag and an actual selection. A stale true flag with no
    // selected code shows no detail and leaves back handling off.
    val showDetail = detailVisible && current != null
    composer.startReplaceableGroup(-858414168)
    val detailChanged = composer.changed(detailState)
    var backValue = composer.rememberedValue()
    if (detailChanged || backValue == empty) {
        backValue = StateSetterLambda(detailState, 6)
        composer.updateRememberedValue(backValue)
    }
    val onBack = backValue as () -> Unit
    composer.end(false)
    // The back handler is active only in detail mode. Its remembered setter acts on the detail
    // flag instead of leaving the screen.
    FlowCompose.BackHandler(showDetail, onBack, composer, 0)
    val background = Modifier.fillMaxSize().background(backgroundBrush)
    composer.startReplaceableGroup(-675090670)
    val topInsets = InsetsHolderKt.current(composer)
    composer.end(false)
    // Status-bar padding is applied first and navigation-bar padding second, so the content avoids
    // both edges while the gradient background still fills the full area.
    val topPadded = background.padding(TaskAwaiter.asPaddingValues(topInsets.statusBars, composer))
    composer.startReplaceableGroup(1596175702)
    val bottomInsets = InsetsHolderKt.current(composer)
    composer.end(false)
    IconCache.Container(
        topPadded.padding(TaskAwaiter.asPaddingValues(bottomInsets.navigationBars, composer)),
        null,
        ComposableLambdas.composableLambda(
            composer,
            539144287,
            PhoneCodeContent(
                state,
                detailState,
                summary,
                onHeaderAction,
                languageDialog,
                onSignOut,
                onOpenAction,
                onSelectCode,
                onListAction,
                renameDialog,
                renameTarget,
                removeTarget,
            ),
        ),
        composer,
        3072,
    )
    composer.startReplaceableGroup(-858409506)
    val changedFlag: Boolean
    if (renameDialog.value as Boolean) {
        // The rename dialog starts from the selected code's label, or "" when there is no
        // selection or no label.
        val label = current?.label ?: ""
        composer.startReplaceableGroup(-858409370)
        val dialogChanged = composer.changed(renameDialog)
        var dismissValue = composer.rememberedValue()
        if (dialogChanged || dismissValue == empty) {
            dismissValue = StateSetterLambda(renameDialog, 11)
            composer.updateRememberedValue(dismissValue)
        }
        val dismiss = dismissValue as () -> Unit
        composer.end(false)
        composer.startReplaceableGroup(-858409318)
        // onRenameCode's caller bits sit in 0x1c00000 and are read with the same three cases used
        // for the list rows: 8388608 means changed, and an empty slot means the composer is asked.
        // The confirm lambda is also rebuilt when the dialog flag changes.
        val confirmChanged = composer.changed(renameDialog) or
            ((((changed and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(onRenameCode)) || (changed and 0xc00000) == 8388608)
        var confirmValue = composer.rememberedValue()
        if (!confirmChanged && confirmValue != empty) {
            changedFlag = true
        } else {
            changedFlag = true
            confirmValue = RenameConfirm(onRenameCode, renameDialog, 1)
            composer.updateRememberedValue(confirmValue)
        }
        val onConfirm = confirmValue as (String) -> Unit
        composer.end(false)
        showLabeledItem(label, dismiss, onConfirm, composer, 0)
    } else {
        changedFlag = true
    }
    composer.end(false)
    val deviceToRename = renameTarget.value as PremiumDevice?
    composer.startReplaceableGroup(-858409190)
    if (deviceToRename != null) {
        val name = deviceToRename.displayName
        composer.startReplaceableGroup(443825710)
        // This dismiss setter is remembered only once, with no keys, because renameTarget itself
        // is created only once above.
        var dismissValue = composer.rememberedValue()
        if (dismissValue == empty) {
            dismissValue = StateSetterLambda(renameTarget, 12)
            composer.updateRememberedValue(dismissValue)
        }
        val dismiss = dismissValue as () -> Unit
        composer.end(false)
        composer.startReplaceableGroup(443825765)
        // The device-rename confirm is rebuilt when onRenameDevice's bits in 0xe000000 report a
        // change or when a different device becomes the target.
        val confirmChanged = ((((changed and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(onRenameDevice)) ||
            (changed and 0x6000000) == 67108864) or composer.changed(deviceToRename)
        var confirmValue = composer.rememberedValue()
        if (confirmChanged || confirmValue == empty) {
            confirmValue = EffectLambda(onRenameDevice, deviceToRename, renameTarget)
            composer.updateRememberedValue(confirmValue)
        }
        val onConfirm = confirmValue as (String) -> Unit
        composer.end(false)
        // The rename dialog starts from the device's display name. The confirm lambda receives the
        // new name along with the device and the target state.
        showSecondaryItem(name, dismiss, onConfirm, composer, 48)
    }
    composer.end(false)
    val deviceToRemove = removeTarget.value as PremiumDevice?
    composer.startReplaceableGroup(-858408882)
    if (deviceToRemove != null) {
        composer.startReplaceableGroup(443825971)
        var dismissValue = composer.rememberedValue()
        if (dismissValue == empty) {
            dismissValue = StateSetterLambda(removeTarget, 13)
            composer.updateRememberedValue(dismissValue)
        }
        val dismiss = dismissValue as () -> Unit
        composer.end(false)
        composer.startReplaceableGroup(443826020)
        val confirmChanged = (
            if (((((changed and 0x70000000) xor 0x30000000) <= 536870912) || !composer.changed(onRemoveDevice)) &&
                (changed and 0x30000000) != 536870912
            ) {
                false
            } else {
                changedFlag
            }
            ) or composer.changed(deviceToRemove)
        var confirmValue = composer.rememberedValue()
        // The removal confirm binds onRemoveDevice, the target device and the target state, and is
        // rebuilt whenever a different device is targeted.
        if (confirmChanged || confirmValue == empty) {
            confirmValue = PremiumActionLambda(onRemoveDevice, deviceToRemove, removeTarget)
            composer.updateRememberedValue(confirmValue)
        }
        val onConfirm = confirmValue as () -> Unit
        composer.end(false)
        showWrappedSection(dismiss, onConfirm, composer, 6)
    }
    composer.end(false)
    if (languageDialog.value as Boolean) {
        composer.startReplaceableGroup(-858408577)
        val dialogChanged = composer.changed(languageDialog)
        var dismissValue = composer.rememberedValue()
        if (dialogChanged || dismissValue == empty) {
            dismissValue = StateSetterLambda(languageDialog, 14)
            composer.updateRememberedValue(dismissValue)
        }
        val dismiss = dismissValue as () -> Unit
        composer.end(false)
        // onLanguageSelected is the first parameter tracked by changed1. Shifting left by 3 moves
        // its slot into showWithContext's second slot.
        showWithContext(dismiss, onLanguageSelected, composer, (changed1 shl 3) and 0x70)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ScaffoldRestart(
            state, summary, onHeaderAction, onSignOut, onOpenAction, onSelectCode, onListAction, onRenameCode,
            onRenameDevice, onRemoveDevice, onLanguageSelected, changed, changed1,
        )
    }
}

/**
 * Shows an outlined and a filled button for one device, each at least 40 dp tall and sharing the
 * caller's modifier. The filled button is disabled for revoked devices. The skip value 1170 = 2 +
 * 16 + 128 + 1024 covers the four parameters.
 */
fun showActionButtons(
    modifier: Modifier,
    device: PremiumDevice,
    onOutlined: () -> Unit,
    onFilled: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-488218360)
    var dirty = if ((changed and 0xe) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(device)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.changedInstance(onOutlined)) 256 else 128)
    }
    val allDirty = if ((changed and 0x1c00) == 0) dirty or (if (composer.changedInstance(onFilled)) 2048 else 1024) else dirty
    if ((allDirty and 0x16db) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val minHeight = 40f
        AppButtons.OutlinedButton(
            onOutlined, modifier.heightIn(min = minHeight.dp), false, null, null,
            null, null, null, ComposeKeys.deviceOutlinedLabel, composer,
            ((allDirty shr 6) and 0xe) or 0x30000000,
        )
        val enabled = !device.isRevoked
        AppButtons.FilledButton(
            onFilled, modifier.heightIn(min = minHeight.dp), enabled, null, null,
            null, null, null, ComposeKeys.deviceFilledLabel, composer,
            ((allDirty shr 9) and 0xe) or 0x30000000, 504,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = DeviceActionsRestart(modifier, device, onOutlined, onFilled, changed, 0)
    }
}

/**
 * Outlined card for one device. The linked and last-seen times are formatted only when present,
 * each in its own group, and null dates reach the card content as null. The content lambda also
 * receives the device and both action callbacks.
 */
fun showCodeDetails(
    device: PremiumDevice,
    onOutlined: () -> Unit,
    onFilled: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1547090824)
    var dirty = if ((changed and 0xe) == 0) (if (composer.changed(device)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changedInstance(onOutlined)) 32 else 16)
    }
    if ((((if ((changed and 0x380) == 0) dirty or (if (composer.changedInstance(onFilled)) 256 else 128) else dirty) and 0x2db) == 146) &&
        composer.isSkipping()
    ) {
        composer.skipToGroupEnd()
    } else {
        val createdAt = device.linkedAtMillis
        composer.startReplaceableGroup(782452245)
        val createdText = if (createdAt == null) null else formatDate(createdAt.toLong(), composer)
        composer.end(false)
        composer.startReplaceableGroup(782452321)
        val lastSeenAt = device.lastSeenAtMillis
        val lastSeenText = if (lastSeenAt != null) formatDate(lastSeenAt.toLong(), composer) else null
        composer.end(false)
        val shape = CornerShapes.rounded(8f)
        val colorsKey = AppColorsLocal.key
        val color = Color.withAlpha(0.45f, (composer.consume(colorsKey) as ColorScheme).surfaceVariant)
        val stroke = BackIconCache.border(1f, (composer.consume(colorsKey) as ColorScheme).outlineVariant)
        AppSurface.Surface(
            Modifier.INSTANCE.fillMaxWidth(1.0f),
            shape,
            color,
            0L,
            0.0f,
            0.0f,
            stroke,
            ComposableLambdas.composableLambda(
                composer,
                883170851,
                SectionContent(device, createdText, lastSeenText, onOutlined, onFilled, 0),
            ),
            composer,
            12582918,
            56,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = CardRestart(device, onOutlined, onFilled, changed, 0)
    }
}

fun showStatusBadge(status: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1755094803)
    if (((if ((changed and 0xe) == 0) (if (composer.changed(status)) 4 else 2) or changed else changed) and 0xb) == 2 &&
        composer.isSkipping()
    ) {
        composer.skipToGroupEnd()
    } else {
        val label: String
        // Status matching ignores case through Locale.ROOT, so "ACTIVE" maps to the same label as
        // "active" even under locales with special casing rules. "authorized", "active" and
        // "validated" share one label, "revoked" has its own, and any other value falls back to a
        // third.
        when (status.lowercase(Locale.ROOT)) {
            "authorized", "active", "validated" -> {
                composer.startReplaceableGroup(57817592)
                label = ResourceStrings.stringResource(2131492871, composer)
                composer.end(false)
            }
            "revoked" -> {
                composer.startReplaceableGroup(57817650)
                label = ResourceStrings.stringResource(2131493072, composer)
                composer.end(false)
            }
            else -> {
                composer.startReplaceableGroup(57817704)
                label = ResourceStrings.stringResource(2131493090, composer)
                composer.end(false)
            }
        }
        AppDialog.Chip(
            ComposeKeys.chipClick,
            ComposableLambdas.composableLambda(composer, 850977040, ChipLabel(label, 0)),
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            54,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ChipRestart(status, changed, 0)
    }
}

/**
 * Bordered notice showing a title and a detail string resource with 18 dp padding inside the
 * border. Bit 1 of defaults means title was omitted and bit 2 means detail was omitted; each then
 * takes a fixed resource id. Omitted parameters are marked unchanged without asking the composer.
 */
fun showMessageWithDetail(titleRes: Int, detailRes: Int, composer: Composer, changed: Int, defaults: Int) {
    var title = titleRes
    var detail = detailRes
    composer.startRestartGroup(-1812655972)
    var dirty = if ((changed and 0xe) == 0) {
        changed or (if ((defaults and 1) == 0 && composer.changed(title)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if ((defaults and 2) == 0 && composer.changed(detail)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        // On a restart with valid defaults, default evaluation is skipped. The restart block
        // already carries the resolved resource ids, because title and detail are reassigned
        // before it is built.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        } else {
            if ((defaults and 1) != 0) {
                title = 2131492955
            }
            if ((defaults and 2) != 0) {
                detail = 2131492954
            }
        }
        composer.endDefaults()
        val spacing = 8f
        val arrangement = SpacedArrangement(spacing)
        val base = Modifier.INSTANCE.fillMaxWidth(1.0f)
        val colorsKey = AppColorsLocal.key
        val borderColor = (composer.consume(colorsKey) as ColorScheme).outlineVariant
        val shape = CornerShapes.rounded(spacing)
        val brush = SolidColor(borderColor)
        // The border is applied before the padding, so the 18 dp padding sits inside the outline.
        val modifier = base.then(BorderModifierNodeElement(1f, brush, shape)).padding(18.dp)
        composer.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnLayoutKt.columnMeasurePolicy(arrangement, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentLocalMap()
        val factory = ComposeUiNode.Constructor
        val content = LayoutKt.modifierMaterializer(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeEffectsKt.setNodeValue(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeEffectsKt.setNodeValue(composer, localMap, ComposeUiNode.SetCompositionLocals)
        val setKeyHash = ComposeUiNode.SetKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            StringBuilderUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        StringBuilderUtils.startContent(0, content, SkippableUpdater(composer), composer, 2058660585)
        val titleText = ResourceStrings.stringResource(title, composer)
        val typographyKey = AppTypographyLocal.key
        val titleStyle = (composer.consume(typographyKey) as Typography).titleMedium
        AppText.Text(
            titleText, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
            196608, 0, 65502,
        )
        val detailText = ResourceStrings.stringResource(detail, composer)
        val detailStyle = (composer.consume(typographyKey) as Typography).bodyMedium
        AppText.Text(
            detailText, null, (composer.consume(colorsKey) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null,
            0L, 0, false, 0, 0, detailStyle, composer, 0, 0, 65530,
        )
        StringBuilderUtils.endContent(composer, false, true, false, false)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = NoticeRestart(title, detail, changed, defaults)
    }
}

/**
 * One row of the language picker. The row shows the language name and adds a primary-tinted check
 * icon when the row is selected. The whole row runs onClick, and because clickable comes before
 * padding, the 10 dp vertical padding is part of the touch target.
 */
fun showLanguageItem(tag: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-902221929)
    var dirty = if ((changed and 0xe) == 0) (if (composer.changed(tag)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(selected)) 32 else 16)
    }
    if ((((if ((changed and 0x380) == 0) dirty or (if (composer.changedInstance(onClick)) 256 else 128) else dirty) and 0x2db) == 146) &&
        composer.isSkipping()
    ) {
        composer.skipToGroupEnd()
    } else {
        val context = composer.consume(CompositionLocalsKt.LocalContext) as Context
        val vertical = Alignment.CenterVertically
        val arrangement = SpacedArrangement(12f)
        val base = Modifier.INSTANCE
        val rowModifier = base.fillMaxWidth(1.0f).clickable(onClick = onClick).padding(horizontal = 0.dp, vertical = 10.dp)
        composer.startReplaceableGroup(693286680)
        val rowPolicy = RowLayoutKt.rowMeasurePolicy(arrangement, vertical, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentLocalMap()
        val factory = ComposeUiNode.Constructor
        val content = LayoutKt.modifierMaterializer(rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeEffectsKt.setNodeValue(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeEffectsKt.setNodeValue(composer, localMap, ComposeUiNode.SetCompositionLocals)
        val setKeyHash = ComposeUiNode.SetKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            StringBuilderUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        StringBuilderUtils.startContent(0, content, SkippableUpdater(composer), composer, 2058660585)
        // A blank tag stands for the system default; otherwise show the language in its own locale.
        val label = if (tag.isBlank()) {
            context.getString(2131493085)
        } else {
            val locale = Locale.forLanguageTag(tag)
            // The display name is produced in the language itself, and only its first letter is
            // capitalised, using that locale's rules. For example, the tag "fr" yields "français"
            // and is shown as "Français".
            locale.getDisplayName(locale).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(locale) else it.toString()
            }
        }
        val labelStyle = (composer.consume(AppTypographyLocal.key) as Typography).bodyMedium
        AppText.Text(
            label, FillModifierKt.weightFill(), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
            composer, 0, 0, 65532,
        )
        composer.startReplaceableGroup(-2089244015)
        if (selected) {
            val check = TaskAwaiter.checkIcon()
            val tint = (composer.consume(AppColorsLocal.key) as ColorScheme).primary
            AppIcon.Icon(check, null, base.size(20.dp), tint, composer, 432, 0)
        }
        StringBuilderUtils.endContent(composer, false, false, true, false)
        composer.end(false)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = LanguageRestart(tag, selected, onClick, changed)
    }
}

/**
 * Launch splash shown at start-up. A remembered started flag begins false and is handed to a
 * one-shot effect keyed on Unit. The logo column's alpha animates towards 1 when the flag is true
 * and towards 0 otherwise. Its scale moves between 0.88 and 1, with a 620 tween for scale against
 * 520 for alpha.
 */
fun showLaunchSplash(changed: Int, composer: Composer) {
    composer.startRestartGroup(2119477428)
    if (changed == 0 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceableGroup(-1293979246)
        var startedValue = composer.rememberedValue()
        val empty = Composer.EMPTY
        if (startedValue == empty) {
            startedValue = ComposeEffectsKt.mutableStateOf(false, StateMarker.STRUCTURAL_POLICY)
            composer.updateRememberedValue(startedValue)
        }
        val started = startedValue as ObservableState
        composer.end(false)
        composer.startReplaceableGroup(-1293979186)
        var effectValue = composer.rememberedValue()
        if (effectValue == empty) {
            effectValue = SetTrueEffect(started, null)
            composer.updateRememberedValue(effectValue)
        }
        val effect = effectValue as Function2<Any?, Any?, Any?>
        composer.end(false)
        ComposeEffectsKt.LaunchedEffect(composer, Unit, effect)
        val alphaTarget = if (started.value as Boolean) 1.0f else 0.0f
        val easing = Easings.Standard
        val alpha = FloatAnimations.animateFloat(alphaTarget, AnimationSpecs.tween(520, 2, easing), "launch_alpha", composer)
        val scale = FloatAnimations.animateFloat(
            if (started.value as Boolean) 1.0f else 0.88f,
            AnimationSpecs.tween(620, 2, easing),
            "launch_scale",
            composer,
        )
        val base = Modifier.INSTANCE
        val boxModifier = Modifier.fillMaxSize().background(backgroundBrush)
        composer.startReplaceableGroup(733328855)
        val boxPolicy = BoxLayoutKt.boxMeasurePolicy(Alignment.Center, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val boxHash = composer.compoundKeyHash
        val boxLocals = composer.currentLocalMap()
        val factory = ComposeUiNode.Constructor
        val boxContent = LayoutKt.modifierMaterializer(boxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = ComposeUiNode.SetMeasurePolicy
        ComposeEffectsKt.setNodeValue(composer, boxPolicy, setPolicy)
        val setLocals = ComposeUiNode.SetCompositionLocals
        ComposeEffectsKt.setNodeValue(composer, boxLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetKeyHash
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            StringBuilderUtils.applyKeyHash(boxHash, composer, boxHash, setKeyHash)
        }
        StringBuilderUtils.startContent(0, boxContent, SkippableUpdater(composer), composer, 2058660585)
        val horizontal = Alignment.CenterHorizontally
        val arrangement = SpacedArrangement(18f)
        val alphaModifier = BackIconCache.alpha(base, (alpha.value as Number).toFloat())
        val scaleValue = (scale.value as Number).toFloat()
        // The graphics-layer scale is added only while the animated scale is not exactly 1. At
        // rest the column keeps just the alpha modifier.
        val columnModifier = if (scaleValue != 1.0f || scaleValue != 1.0f) {
            androidx.compose.ui.graphics.a_2.b(alphaModifier, scaleValue, scaleValue, 0.0f, 0.0f, null, false, 131068)
        } else {
            alphaModifier
        }
        composer.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnLayoutKt.columnMeasurePolicy(arrangement, horizontal, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnContent = LayoutKt.modifierMaterializer(columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeEffectsKt.setNodeValue(composer, columnPolicy, setPolicy)
        ComposeEffectsKt.setNodeValue(composer, columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            StringBuilderUtils.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
        }
        StringBuilderUtils.startContent(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
        val painter = ScrollSupport.painterResource(2131099694, composer)
        // The logo fills 72% of the width and stops growing at 360 dp, scaled with
        // ContentScale.Fit so it is never cropped.
        IconCache.Image(
            painter,
            null,
            base.fillMaxWidth(0.72f).widthIn(max = 360.dp),
            ContentScale.Fit,
            composer,
            25016,
            104,
        )
        val loadingText = ResourceStrings.stringResource(2131493091, composer)
        val textStyle = (composer.consume(AppTypographyLocal.key) as Typography).titleMedium
        AppText.Text(
            loadingText, null, (composer.consume(AppColorsLocal.key) as ColorScheme).onSurfaceVariant, 0L, null, null,
            0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530,
        )
        StringBuilderUtils.endContent(composer, false, true, false, false)
        StringBuilderUtils.endContent(composer, false, true, false, false)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SplashRestart(changed)
    }
}

/**
 * Detail view for the selected code. A header row holds a back button, a title and the code in
 * monospace, and below it the device list fills the remaining height. The title is the code's
 * label when that label is non-blank; otherwise it is a fixed resource. Because there is no skip
 * check, the body runs on every call.
 */
fun showCompanionDetails(
    state: CodesUiState,
    onBack: () -> Unit,
    onAction: SelectionCallback,
    onRename: (PremiumDevice) -> Unit,
    onRemove: (PremiumDevice) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1290711933)
    val spacing = 12f
    val arrangement = SpacedArrangement(spacing)
    val paddedModifier = modifier.padding(horizontal = 16.dp, vertical = spacing.dp)
    composer.startReplaceableGroup(-483455358)
    val start = Alignment.Start
    val columnPolicy = ColumnLayoutKt.columnMeasurePolicy(arrangement, start, composer)
    composer.startReplaceableGroup(-1323940314)
    val columnHash = composer.compoundKeyHash
    val columnLocals = composer.currentLocalMap()
    val factory = ComposeUiNode.Constructor
    val columnContent = LayoutKt.modifierMaterializer(paddedModifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    val setPolicy = ComposeUiNode.SetMeasurePolicy
    ComposeEffectsKt.setNodeValue(composer, columnPolicy, setPolicy)
    val setLocals = ComposeUiNode.SetCompositionLocals
    ComposeEffectsKt.setNodeValue(composer, columnLocals, setLocals)
    val setKeyHash = ComposeUiNode.SetKeyHash
    if (composer.inserting || composer.rememberedValue() != columnHash) {
        StringBuilderUtils.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
    }
    StringBuilderUtils.startContent(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
    val vertical = Alignment.CenterVertically
    val rowArrangement = SpacedArrangement(8f)
    val base = Modifier.INSTANCE
    val rowModifier = base.fillMaxWidth(1.0f)
    composer.startReplaceableGroup(693286680)
    val rowPolicy = RowLayoutKt.rowMeasurePolicy(rowArrangement, vertical, composer)
    composer.startReplaceableGroup(-1323940314)
    val rowHash = composer.compoundKeyHash
    val rowLocals = composer.currentLocalMap()
    val rowContent = LayoutKt.modifierMaterializer(rowModifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    ComposeEffectsKt.setNodeValue(composer, rowPolicy, setPolicy)
    ComposeEffectsKt.setNodeValue(composer, rowLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != rowHash) {
        StringBuilderUtils.applyKeyHash(rowHash, composer, rowHash, setKeyHash)
    }
    StringBuilderUtils.startContent(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
    val backIcon = ComposeKeys.backIcon
    val shifted = changed shr 3
    // changed shr 3 moves onBack's slot into the icon button's first slot, and the same shifted
    // value later feeds the list call.
    AppButtons.IconButton(onBack, null, false, null, null, backIcon, composer, (shifted and 0xe) or 0x30000, 30)
    val textsModifier = FillModifierKt.weightFill()
    composer.startReplaceableGroup(-483455358)
    val textsPolicy = ColumnLayoutKt.columnMeasurePolicy(Arrangement.Top, start, composer)
    composer.startReplaceableGroup(-1323940314)
    val textsHash = composer.compoundKeyHash
    val textsLocals = composer.currentLocalMap()
    val textsContent = LayoutKt.modifierMaterializer(textsModifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    ComposeEffectsKt.setNodeValue(composer, textsPolicy, setPolicy)
    ComposeEffectsKt.setNodeValue(composer, textsLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != textsHash) {
        StringBuilderUtils.applyKeyHash(textsHash, composer, textsHash, setKeyHash)
    }
    StringBuilderUtils.startContent(0, textsContent, SkippableUpdater(composer), composer, 2058660585)
    val selectedCode = state.selectedCode
    var customLabel: String? = null
    if (selectedCode != null) {
        val label = selectedCode.label
        // A label that is blank or null counts as no label. For example, "  " falls back to the
        // resource title.
        if (label != null && !label.isBlank()) {
            customLabel = label
        }
    }
    composer.startReplaceableGroup(-721916454)
    val title = customLabel ?: ResourceStrings.stringResource(2131492917, composer)
    composer.end(false)
    val typographyKey = AppTypographyLocal.key
    val titleStyle = (composer.consume(typographyKey) as Typography).titleMedium
    AppText.Text(
        title, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 196608,
        3120, 55262,
    )
    composer.startReplaceableGroup(1358559163)
    val current = state.selectedCode
    if (current != null) {
        val codeStyle = (composer.consume(typographyKey) as Typography).bodyMedium
        val monospace = FontFamily.Monospace
        val codeColor = (composer.consume(AppColorsLocal.key) as ColorScheme).onSurfaceVariant
        AppText.Text(
            current.code, null, codeColor, 0L, null, monospace, 0L, null, 0L, 2, false, 1, 0, codeStyle, composer,
            0, 3120, 55226,
        )
    }
    StringBuilderUtils.endContent(composer, false, false, true, false)
    StringBuilderUtils.endContent(composer, false, false, true, false)
    composer.end(false)
    // The shifted mask passes onAction, onRename and onRemove's caller bits into slots 1 to 3 of
    // showCompanionList. The list then fills the rest of the column through weightFill.
    showCompanionList(
        state,
        onAction,
        onRename,
        onRemove,
        ColumnWeightKt.weightFill(base.fillMaxWidth(1.0f)),
        composer,
        (shifted and 0x70) or 0x6008 or (shifted and 0x380) or (shifted and 0x1c00),
    )
    composer.end(false)
    composer.end(true)
    composer.end(false)
    composer.end(false)
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = DetailsRestart(state, onBack, onAction, onRename, onRemove, modifier, changed, 0)
    }
}

/**
 * Sign-in screen. It shows a centred card containing the sign-in content for the given state and a
 * language button that opens the language dialog. The root box is padded for the status and
 * navigation bars and then by 24 dp. The card is 94% wide, capped at 420 dp.
 */
fun showCodeSection(
    state: SignInUiState,
    onSignIn: ActionCallback,
    onLanguageSelected: LocaleCallback,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(257358423)
    var dirty = if ((changed and 0xe) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSignIn)) 32 else 16)
    }
    val allDirty = if ((changed and 0x380) == 0) dirty or (if (composer.changedInstance(onLanguageSelected)) 256 else 128) else dirty
    if ((allDirty and 0x2db) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // The language-dialog flag is saved separately from the one in showCompanionScaffold, so
        // each screen keeps its own open or closed state.
        val languageDialog = BackIconCache.rememberSaveable(
            arrayOf<Any?>(),
            null,
            ComposeKeys.signInLanguageDialogInit,
            composer,
            6,
        ) as ObservableState
        val base = Modifier.INSTANCE
        val background = Modifier.fillMaxSize().background(backgroundBrush)
        composer.startReplaceableGroup(-675090670)
        val topInsets = InsetsHolderKt.current(composer)
        composer.end(false)
        val topPadded = background.padding(TaskAwaiter.asPaddingValues(topInsets.statusBars, composer))
        composer.startReplaceableGroup(1596175702)
        val bottomInsets = InsetsHolderKt.current(composer)
        composer.end(false)
        val boxModifier = topPadded.padding(TaskAwaiter.asPaddingValues(bottomInsets.navigationBars, composer)).padding(24.dp)
        composer.startReplaceableGroup(733328855)
        val boxPolicy = BoxLayoutKt.boxMeasurePolicy(Alignment.Center, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentLocalMap()
        val factory = ComposeUiNode.Constructor
        val content = LayoutKt.modifierMaterializer(boxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeEffectsKt.setNodeValue(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeEffectsKt.setNodeValue(composer, localMap, ComposeUiNode.SetCompositionLocals)
        val setKeyHash = ComposeUiNode.SetKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            StringBuilderUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        StringBuilderUtils.startContent(0, content, SkippableUpdater(composer), composer, 2058660585)
        val boxScope = androidx.compose.foundation.layout.a_2.a
        composer.startReplaceableGroup(1593928984)
        val dialogChanged = composer.changed(languageDialog)
        var openValue = composer.rememberedValue()
        val empty = Composer.EMPTY
        if (dialogChanged || openValue == empty) {
            openValue = StateSetterLambda(languageDialog, 15)
            composer.updateRememberedValue(openValue)
        }
        val openDialog = openValue as () -> Unit
        composer.end(false)
        AppButtons.IconButton(openDialog, boxScope.a(), false, null, null, ComposeKeys.languageIcon, composer, 196608, 28)
        val shape = CornerShapes.rounded(8f)
        val colorsKey = AppColorsLocal.key
        val cardColor = Color.withAlpha(0.78f, (composer.consume(colorsKey) as ColorScheme).surface)
        val stroke = BackIconCache.border(1f, (composer.consume(colorsKey) as ColorScheme).outlineVariant)
        AppSurface.Surface(
            base.fillMaxWidth(0.94f).widthIn(max = 420.dp),
            shape,
            cardColor,
            0L,
            2f,
            0.0f,
            stroke,
            ComposableLambdas.composableLambda(composer, -932291144, SignInCard(0, state, onSignIn)),
            composer,
            12607494,
            40,
        )
        StringBuilderUtils.endContent(composer, false, true, false, false)
        // The dialog is composed after the box closes, so it is not a child of the centred layout.
        // Its remembered close setter acts on the same flag.
        if (languageDialog.value as Boolean) {
            composer.startReplaceableGroup(503010682)
            val closeChanged = composer.changed(languageDialog)
            var closeValue = composer.rememberedValue()
            if (closeChanged || closeValue == empty) {
                closeValue = StateSetterLambda(languageDialog, 16)
                composer.updateRememberedValue(closeValue)
            }
            val closeDialog = closeValue as () -> Unit
            composer.end(false)
            // Shifting right by 3 moves onLanguageSelected from slot 2 into showWithContext's
            // second slot.
            showWithContext(closeDialog, onLanguageSelected, composer, (allDirty shr 3) and 0x70)
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = CardRestart(state, onSignIn, onLanguageSelected, changed, 1)
    }
}

/**
 * Crossfades the whole screen on a saved launched flag. A launched effect keyed on Unit gets a
 * remembered action that holds the flag, and that action is rebuilt only if the state object
 * changes. The crossfade content lambda receives both states and every callback, so it can show
 * the right screen for each flag value.
 */
fun showLaunchTransition(
    signInState: SignInUiState,
    codesState: CodesUiState,
    onSignIn: ActionCallback,
    onHeaderAction: () -> Unit,
    onSignOut: ActionCallback,
    onOpenAction: () -> Unit,
    onSelectCode: (PremiumCode) -> Unit,
    onListAction: () -> Unit,
    onRenameCode: (String) -> Unit,
    onRenameDevice: (String, String) -> Unit,
    onRemoveDevice: (String) -> Unit,
    onLanguageSelected: LocaleCallback,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(2093800475)
    val launched = BackIconCache.rememberSaveable(
        arrayOf<Any?>(),
        null,
        ComposeKeys.launchedInit,
        composer,
        6,
    ) as ObservableState
    composer.startReplaceableGroup(-225145140)
    val launchedChanged = composer.changed(launched)
    var effectValue = composer.rememberedValue()
    if (launchedChanged || effectValue == Composer.EMPTY) {
        effectValue = DelayedSetTrue(launched as MutableState<Boolean>)
        composer.updateRememberedValue(effectValue)
    }
    val effect = effectValue as Function2<Any?, Any?, Any?>
    composer.end(false)
    ComposeEffectsKt.LaunchedEffect(composer, Unit, effect)
    val value = launched.value as Boolean
    // The crossfade is labelled "launch_transition" and fills the size, layered over the caller's
    // modifier.
    val spec = AnimationSpecs.tween(360, 6, null)
    ResourceStrings.Crossfade(
        value,
        modifier.then(Modifier.fillMaxSize()),
        spec,
        "launch_transition",
        ComposableLambdas.composableLambda(
            composer,
            -1262766566,
            PhoneCodeContent(
                signInState,
                onSignIn,
                onLanguageSelected,
                codesState,
                onHeaderAction,
                onSignOut,
                onOpenAction,
                onSelectCode,
                onListAction,
                onRenameCode,
                onRenameDevice,
                onRemoveDevice,
            ),
        ),
        composer,
        28032,
    )
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = PhoneCodeSectionLambda(
            signInState, codesState, onSignIn, onHeaderAction, onSignOut, onOpenAction, onSelectCode, onListAction,
            onRenameCode, onRenameDevice, onRemoveDevice, onLanguageSelected, modifier, changed, changed1,
        )
    }
}

/**
 * Wraps the signed-in or sign-in content in a Scaffold. The snackbar slot is bound to the shared
 * host state, and the container colour is the theme background. WindowInsets() is passed with no
 * arguments, so it has zero insets; the inner screens add the status and navigation bar padding
 * themselves.
 */
fun showScaffoldContent(
    signInState: SignInUiState,
    codesState: CodesUiState,
    hostState: SnackbarHostState,
    onSignIn: ActionCallback,
    onHeaderAction: () -> Unit,
    onSignOut: ActionCallback,
    onOpenAction: () -> Unit,
    onSelectCode: (PremiumCode) -> Unit,
    onListAction: () -> Unit,
    onRenameCode: (String) -> Unit,
    onRenameDevice: (String, String) -> Unit,
    onRemoveDevice: (String) -> Unit,
    onLanguageSelected: LocaleCallback,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(1050927371)
    val background = (composer.consume(AppColorsLocal.key) as ColorScheme).background
    val insets = WindowInsets()
    AppScaffold.Scaffold(
        null,
        null,
        null,
        ComposableLambdas.composableLambda(composer, -1964755247, DispatchLambda(hostState, 1)),
        null,
        0,
        background,
        0L,
        insets,
        ComposableLambdas.composableLambda(
            composer,
            556974362,
            PhoneCodeContent(
                signInState,
                codesState,
                onSignIn,
                onHeaderAction,
                onSignOut,
                onOpenAction,
                onSelectCode,
                onListAction,
                onRenameCode,
                onRenameDevice,
                onRemoveDevice,
                onLanguageSelected,
            ),
        ),
        composer,
        805309440,
    )
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = PhoneCodeSectionLambda(
            signInState, codesState, hostState, onSignIn, onHeaderAction, onSignOut, onOpenAction, onSelectCode,
            onListAction, onRenameCode, onRenameDevice, onRemoveDevice, onLanguageSelected, changed, changed1,
        )
    }
}
