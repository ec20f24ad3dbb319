/*
 * Stand-in for the composition locals of androidx.activity.compose (LocalActivityResultRegistryOwner,
 * LocalOnBackPressedDispatcherOwner) and androidx.lifecycle.viewmodel.compose
 * (LocalViewModelStoreOwner), as the scrambled files name them too: owners.ViewModelOwnerLocal,
 * platform.CompositionLocalsKt.
 */
package androidx.activity.compose

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf

object LocalActivityResultRegistryOwner {
    @JvmField val key: ProvidableCompositionLocal<ActivityResultRegistryOwner?> = compositionLocalOf { null }
    infix fun provides(registryOwner: ActivityResultRegistryOwner): ProvidedValue<ActivityResultRegistryOwner?> =
        key provides registryOwner
}

object LocalOnBackPressedDispatcherOwner {
    @JvmField val key: ProvidableCompositionLocal<OnBackPressedDispatcherOwner?> = compositionLocalOf { null }
    /**
     * Gives the provided owner or null, unlike the library, which also searches the view tree and
     * context.
     */
    fun current(composer: Composer): OnBackPressedDispatcherOwner? = composer.consume(key)
    infix fun provides(dispatcherOwner: OnBackPressedDispatcherOwner): ProvidedValue<OnBackPressedDispatcherOwner?> =
        key provides dispatcherOwner
}
