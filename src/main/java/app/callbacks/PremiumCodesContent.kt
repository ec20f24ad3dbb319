/*
 * Acts as a composable content block that either skips or calls showScaffoldContent with the
 * current sign-in and codes states. The same call also passes the snackbar host state and several
 * view model methods as callbacks. The snapshot argument carries the changed flags that decide
 * between the two paths.
 */
package app.callbacks

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import app.checkout.CodesUiState
import app.checkout.DevicesViewModel
import app.checkout.SignInViewModel
import app.queue.ObservableState
import app.signin.SignInUiState
import functions.SuspendBlock
import lambdas.LocaleCallback

class PremiumCodesContent(
    private val scaffoldState: SnackbarHostState,
    private val navigator: ActionCallback,
    private val viewModel: SignInViewModel,
    private val updateCallback: ActionCallback,
    private val devicesViewModel: DevicesViewModel,
    private val onLanguageSelected: LocaleCallback,
    private val codeState: ObservableState,
    private val deviceState: ObservableState,
    private val kind: Int,
) : SuspendBlock {
    /**
     * Called with a Composer and the changed flags as a number; it always returns Unit.
     */
    override fun invoke(facet: Any?, snapshot: Any?): Unit {
        val composer = facet as Composer
        // Skips the content when nothing it reads has changed.
        if (((snapshot as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both states are read while composing, so a change to either one makes this block run
            // again.
            showScaffoldContent(
                codeState.value as SignInUiState,
                deviceState.value as CodesUiState,
                scaffoldState,
                navigator,
                viewModel::signOut,
                updateCallback,
                devicesViewModel::refreshCodes,
                devicesViewModel::selectCode,
                devicesViewModel::notifyCodeCopied,
                devicesViewModel::renameSelectedCode,
                devicesViewModel::renameDevice,
                devicesViewModel::revokeDevice,
                onLanguageSelected,
                composer,
                448,
                0,
            )
        }
        return Unit
    }
}
