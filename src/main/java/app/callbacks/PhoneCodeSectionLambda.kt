/*
 * Keeps the full argument list of one composable call and replays it when invoked with a Composer.
 * The constructor used sets mode, which picks the target function and what extra holds. The
 * callback slots, typed Any, are cast back to function types at call time.
 */
package app.callbacks

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.checkout.CodesUiState
import app.queue.ComposeEffectsKt
import app.signin.SignInUiState
import lambdas.LocaleCallback

/**
 * Restart lambda for showScaffoldContent (mode 0) or showCodeDetail (mode 1); extra holds the
 * Modifier or the SnackbarHostState to match the mode.
 */
class PhoneCodeSectionLambda private constructor(
    val mode: Int,
    val state: SignInUiState,
    val uiState: CodesUiState,
    val source: ActionCallback,
    val onSend: Any,
    val target: ActionCallback,
    val onBack: Any,
    val onSelect: Any,
    val onResend: Any,
    val onOpen: Any,
    val onLogin: Any,
    val onRetry: Any,
    val handler: LocaleCallback,
    val extra: Any,
    val flagsA: Int,
    val flagsB: Int,
) : (Composer, Int) -> Unit {

    /**
     * Mode 0: extra holds the Modifier passed on to showLaunchTransition.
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
        modifier: Modifier,
        flagsA: Int,
        flagsB: Int,
    ) : this(
        0, state, uiState, source, onSend, target, onBack, onSelect, onResend, onOpen, onLogin, onRetry,
        handler, modifier, flagsA, flagsB,
    )

    /**
     * Mode 1: extra holds the SnackbarHostState passed on to showScaffoldContent.
     */
    constructor(
        state: SignInUiState,
        uiState: CodesUiState,
        extra: SnackbarHostState,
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
        flagsA: Int,
        flagsB: Int,
    ) : this(
        1, state, uiState, source, onSend, target, onBack, onSelect, onResend, onOpen, onLogin, onRetry,
        handler, extra, flagsA, flagsB,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of flagsA is forced on before it goes through ComposeEffectsKt.N, while flagsB
        // goes through as captured; for example, flagsA 64 becomes 65 and 65 stays 65.
        val i = ComposeEffectsKt.N(flagsA or 1)
        val i1 = ComposeEffectsKt.N(flagsB)
        // Every mode other than 0 reaches showScaffoldContent, so the cast of extra to
        // SnackbarHostState holds only for objects made by the second constructor.
        when (mode) {
            0 -> showLaunchTransition(
                state, uiState, source, onSend as () -> Unit, target, onBack as () -> Unit,
                onSelect as (Any?) -> Unit, onResend as () -> Unit, onOpen as (Any?) -> Unit,
                onLogin as (Any?, Any?) -> Unit, onRetry as (Any?) -> Unit, handler, extra as Modifier,
                composer, i, i1,
            )
            else -> showScaffoldContent(
                state, uiState, extra as SnackbarHostState, source, onSend as () -> Unit, target,
                onBack as () -> Unit, onSelect as (Any?) -> Unit, onResend as () -> Unit,
                onOpen as (Any?) -> Unit, onLogin as (Any?, Any?) -> Unit, onRetry as (Any?) -> Unit,
                handler, composer, i, i1,
            )
        }
    }
}
