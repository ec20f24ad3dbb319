/*
 * Wraps the premium-codes screen in composition locals. When both the result-registry owner and
 * the back-dispatcher owner are present, it provides them along with the context and
 * configuration; otherwise it provides only the configuration. Both paths build
 * PremiumCodesContent from the same captured state and callbacks, differing only in the variant
 * number passed and in the group key used.
 */
package app.callbacks

import android.content.Context
import android.content.res.Configuration
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.checkout.DevicesViewModel
import app.checkout.SignInViewModel
import app.queue.ObservableState
import kotlin.jvm.internal.Lambda
import lambdas.LocaleCallback

/**
 * The two nullable owners decide which branch invoke takes; the remaining fields are passed
 * unchanged to the content.
 */
class ThemedContentLambda(
    @JvmField val host: ActivityResultRegistryOwner?,
    @JvmField val settings: OnBackPressedDispatcherOwner?,
    @JvmField val context: Context,
    @JvmField val configuration: Configuration,
    @JvmField val uiState: SnackbarHostState,
    @JvmField val onAction: ActionCallback,
    @JvmField val signInViewModel: SignInViewModel,
    @JvmField val onSelect: ActionCallback,
    @JvmField val devicesViewModel: DevicesViewModel,
    @JvmField val onLanguageSelected: LocaleCallback,
    @JvmField val stateFirst: ObservableState,
    @JvmField val stateSecond: ObservableState
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The body is skipped when the masked change flags match the skip pattern and the composer
        // allows skipping.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val host = this.host
            val settings = this.settings
            if (host != null && settings != null) {
                // Provide the activity owners together with the context and configuration.
                composer.startReplaceableGroup(143664262)
                val values = arrayOf<ProvidedValue<*>>(
                    LocalActivityResultRegistryOwner.provides(host),
                    LocalOnBackPressedDispatcherOwner.provides(settings),
                    LocalContext.provides(context),
                    LocalConfiguration.provides(configuration)
                )
                // The content lambda is keyed separately from the other branch's, so each branch
                // keeps its own remembered lambda.
                CompositionLocalProvider(values, composableLambda(composer, -1038335237,
                        PremiumCodesContent(uiState, onAction, signInViewModel, onSelect, devicesViewModel, onLanguageSelected, stateFirst, stateSecond, 0)), composer, 56)
                composer.endReplaceableGroup()
            } else {
                // A separate group key keeps this branch's slots apart from the other, so
                // switching between branches replaces the content rather than reusing it.
                composer.startReplaceableGroup(143665459)
                val value = LocalConfiguration.provides(configuration)
                CompositionLocalProvider(value, composableLambda(composer, -2083975214,
                        PremiumCodesContent(uiState, onAction, signInViewModel, onSelect, devicesViewModel, onLanguageSelected, stateFirst, stateSecond, 1)), composer, 56)
                composer.endReplaceableGroup()
            }
        }
        return Unit
    }
}
