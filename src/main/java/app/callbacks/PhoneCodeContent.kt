/*
 * Supplies composable content that takes one argument and draws one of three phone-code screens,
 * chosen by the constructor that built it. Variant 0 reads a Boolean: false shows the launch
 * splash, and true shows the code section or, when the sign-in state has a summary, the companion
 * scaffold. Variant 1 reads PaddingValues and passes them as a padding modifier to
 * showLaunchTransition. Variant 2 reads a BoxWithConstraintsScope and emits a full-size layout
 * node. That node holds an animated header, an optional progress bar, and either a side-by-side
 * wide row or a compact animated detail switch.
 */
package app.callbacks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.checkout.CodesUiState
import app.queue.ComposeEffectsKt
import app.signin.SignInUiState
import app.summary.CompanionSummary
import lambdas.LocaleCallback

/**
 * Each Any slot holds a different type per variant; for example, handler is a LocaleCallback in
 * variants 0 and 1 but a MutableState in variant 2. So invoke casts every slot by variant, and a
 * mismatch between constructor and variant surfaces there as a ClassCastException.
 */
class PhoneCodeContent private constructor(
    val variant: Int,
    val state: Any,
    val source: Any,
    val handler: Any,
    val uiState: CodesUiState,
    val onSend: Any,
    val target: ActionCallback,
    val onBack: Any,
    val onSelect: Any,
    val onResend: Any,
    val onOpen: Any,
    val onLogin: Any,
    val onRetry: Any,
) : (Any?, Composer, Int) -> Unit {

    /**
     * Variant 0: invoke will expect a Boolean argument, and onOpen, onLogin and onRetry are
     * callbacks here, not state holders.
     */
    constructor(
        state: SignInUiState,
        source: ActionCallback,
        handler: LocaleCallback,
        uiState: CodesUiState,
        onSend: Function0<*>,
        target: ActionCallback,
        onBack: Function0<*>,
        onSelect: Function1<*, *>,
        onResend: Function0<*>,
        onOpen: Function1<*, *>,
        onLogin: Function2<*, *, *>,
        onRetry: Function1<*, *>,
    ) : this(0, state, source, handler, uiState, onSend, target, onBack, onSelect, onResend, onOpen, onLogin, onRetry)

    /**
     * Variant 1 takes the same callbacks as variant 0 in another order, with handler last; invoke
     * will expect PaddingValues.
     */
    constructor(
        state: SignInUiState,
        uiState: CodesUiState,
        source: ActionCallback,
        onSend: Function0<*>,
        target: ActionCallback,
        onBack: Function0<*>,
        onSelect: Function1<*, *>,
        onResend: Function0<*>,
        onOpen: Function1<*, *>,
        onLogin: Function2<*, *, *>,
        onRetry: Function1<*, *>,
        handler: LocaleCallback,
    ) : this(1, state, source, handler, uiState, onSend, target, onBack, onSelect, onResend, onOpen, onLogin, onRetry)

    /**
     * Variant 2: state, handler, onOpen, onLogin and onRetry are MutableState holders and source
     * is a CompanionSummary; invoke will expect a BoxWithConstraintsScope.
     */
    constructor(
        uiState: CodesUiState,
        state: MutableState<*>,
        source: CompanionSummary,
        onSend: Function0<*>,
        handler: MutableState<*>,
        target: ActionCallback,
        onBack: Function0<*>,
        onSelect: Function1<*, *>,
        onResend: Function0<*>,
        onOpen: MutableState<*>,
        onLogin: MutableState<*>,
        onRetry: MutableState<*>,
    ) : this(2, state, source, handler, uiState, onSend, target, onBack, onSelect, onResend, onOpen, onLogin, onRetry)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val dismissed = argument as Boolean
                // False shows only the splash; true chooses between the code section and the
                // companion scaffold by whether the sign-in state carries a summary.
                if (dismissed) {
                    val localState = state as SignInUiState
                    val summary = localState.summary
                    val localHandler = handler as LocaleCallback
                    if (summary == null) {
                        // Each branch opens its own replaceable group with a distinct key, so when
                        // the choice flips, Compose drops the old group's slots instead of
                        // matching them against the other branch's content.
                        composer.startReplaceableGroup(-680544410)
                        showCodeSection(
                            localState,
                            source as ActionCallback,
                            localHandler,
                            composer,
                            0,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-680544211)
                        // Because generics are erased, these casts to function types check only
                        // the arity at runtime, so a wrongly typed callback fails when it is first
                        // called, not here.
                        showCompanionScaffold(
                            uiState, summary,
                            onSend as () -> Unit, target,
                            onBack as () -> Unit, onSelect as (Any?) -> Unit,
                            onResend as () -> Unit, onOpen as (Any?) -> Unit,
                            onLogin as (Any?, Any?) -> Unit, onRetry as (Any?) -> Unit,
                            localHandler, composer, 8, 0,
                        )
                        composer.endReplaceableGroup()
                    }
                } else {
                    composer.startReplaceableGroup(-680544485)
                    showLaunchSplash(0, composer)
                    composer.endReplaceableGroup()
                }
            }
            1 -> {
                // The padding received as the argument becomes a modifier, so showLaunchTransition
                // lays out its content inside that inset.
                val contentPadding = argument as PaddingValues
                val paddedModifier = Modifier.padding(contentPadding)
                showLaunchTransition(
                    state as SignInUiState, uiState, source as ActionCallback,
                    onSend as () -> Unit, target, onBack as () -> Unit,
                    onSelect as (Any?) -> Unit, onResend as () -> Unit,
                    onOpen as (Any?) -> Unit, onLogin as (Any?, Any?) -> Unit,
                    onRetry as (Any?) -> Unit, handler as LocaleCallback, paddedModifier,
                    composer, 64, 0,
                )
            }
            else -> {
                val scope = argument as BoxWithConstraintsScope
                // From 840 dp of available width on, list and detail are shown side by side.
                val wide = scope.maxWidth >= 840.dp
                val detailState = state as MutableState<Boolean>
                // Detail-only needs a narrow width, the detail flag set and a selected code: at
                // 600 dp with the flag true and a selection it is true, while at 900 dp it is
                // always false.
                val showDetailOnly = !wide && detailState.value && uiState.selectedCode != null
                val fill = Modifier.fillMaxSize()

                // The steps up to the content call emit one layout node for the full-size
                // modifier, gathering its measure policy for Arrangement.Top and Alignment.Start,
                // its composition locals and its key hash first.
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = r.s_2.a(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val columnContent = modifierMaterializerOf(fill)
                composer.startReusableNode()
                // A new node is created only while the composer is inserting; on recomposition the
                // node already in the tree is reused.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                ComposeEffectsKt.M(composer, columnPolicy, setPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ComposeEffectsKt.M(composer, columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key-hash call runs only on first insertion or when the remembered value
                // differs from the current compound key hash, so an unchanged hash triggers no
                // update.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    q1.a_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                q1.a_2.v(0, columnContent, SkippableUpdater(composer), composer, 2058660585)

                // When wide, showDetailOnly is already false, so this equals !showDetailOnly: the
                // header hides only while a narrow screen shows the detail alone.
                val showHeader = wide || !showDetailOnly
                val summary = source as CompanionSummary
                val headerState = handler as MutableState<Any?>
                // The header is built by CompanionHeaderContent wrapped in composableLambda, so it
                // is held as a separately keyed composable lambda rather than as inline content.
                AnimatedVisibility(
                    showHeader, null, null, null, null,
                    composableLambda(
                        composer, 700783953,
                        CompanionHeaderContent(
                            summary, uiState, onSend as () -> Unit, headerState, target, onBack as () -> Unit,
                        ),
                    ),
                    composer, 1572870,
                )

                composer.startReplaceableGroup(-2132751608)
                // The bar shows during both initial loading and refresh; the group around it is
                // opened either way, so later slots keep the same position.
                if (uiState.isLoading || uiState.isRefreshing) {
                    LinearProgressIndicator(Modifier.fillMaxWidth(1.0f), 0L, 0L, composer, 6)
                }
                composer.endReplaceableGroup()

                // These three holders are cast once here and used by both the wide and the compact
                // branch.
                val openState = onOpen as MutableState<Any?>
                val loginState = onLogin as MutableState<Any?>
                val retryState = onRetry as MutableState<Any?>
                if (wide) {
                    composer.startReplaceableGroup(-2132751429)
                    val spacing = 24f
                    // In wide mode the row is padded 24 dp horizontally and 16 dp vertically, and
                    // the same 24 is passed on to build the row arrangement.
                    val rowModifier = fill.padding(horizontal = spacing.dp, vertical = 16.dp)
                    val arrangement = r.f_2(spacing)
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = r.L_2.a(arrangement, Alignment.Top, composer)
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
                    ComposeEffectsKt.M(composer, rowPolicy, setPolicy)
                    ComposeEffectsKt.M(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        q1.a_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    q1.a_2.v(0, rowContent, SkippableUpdater(composer), composer, 2058660585)

                    composer.startReplaceableGroup(-1087520465)
                    // The open action is rebuilt only when composer.changed reports openState
                    // differs from the last composition; kind 8 of StateSetterLambda sets the
                    // state to true.
                    val openChanged = composer.changed(openState)
                    var openAction = composer.rememberedValue()
                    if (openChanged || openAction === Composer.Empty) {
                        openAction = StateSetterLambda(openState, 8)
                        composer.updateRememberedValue(openAction)
                    }
                    composer.endReplaceableGroup()
                    // The first pane of the row is fixed at 380 dp wide and fills the row's
                    // height.
                    showCompanionContent(
                        uiState, onSelect as (Any?) -> Unit, onResend as () -> Unit, openAction as () -> Unit, true,
                        Modifier.width(380.dp)
                            .then(Modifier.fillMaxHeight()),
                        composer, 221192,
                    )
                    val selection = SelectionCallback(uiState, onSelect as (Any?) -> Unit, 0)
                    composer.startReplaceableGroup(-1087520043)
                    var loginSetter = composer.rememberedValue()
                    // This setter is created only when the slot is empty, with no change check, so
                    // it keeps the login state captured on first composition; the retry setter
                    // below follows the same pattern.
                    if (loginSetter === Composer.Empty) {
                        loginSetter = StateValueSetter(loginState, 1)
                        composer.updateRememberedValue(loginSetter)
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1087519973)
                    var retrySetter = composer.rememberedValue()
                    if (retrySetter === Composer.Empty) {
                        retrySetter = StateValueSetter(retryState, 2)
                        composer.updateRememberedValue(retrySetter)
                    }
                    composer.endReplaceableGroup()
                    showCompanionList(
                        uiState, selection, loginSetter as (Any?) -> Unit, retrySetter as (Any?) -> Unit,
                        r.M_2.a(), composer, 28040,
                    )
                    q1.a_2.w(composer, false, true, false, false)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-2132750272)
                    // In compact mode the call receives showDetailOnly, the full-size modifier,
                    // TransitionSpecs.detailTransition and the label phone_code_detail.
                    // CompactCodeContent is given the detail flag and every state holder.
                    T1.a_2.a(
                        showDetailOnly, fill, TransitionSpecs.detailTransition, null, "phone_code_detail", null,
                        composableLambda(
                            composer, 509002123,
                            CompactCodeContent(
                                uiState, detailState, onSelect as (Any?) -> Unit, loginState, retryState,
                                onResend as () -> Unit, openState,
                            ),
                        ),
                        composer, 1597872,
                    )
                    composer.endReplaceableGroup()
                }
                q1.a_2.w(composer, false, true, false, false)
            }
        }
    }
}
