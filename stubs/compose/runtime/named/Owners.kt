/*
 * Stand-in for androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner (as owners.ViewModelOwnerLocal).
 */
package owners

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelOwnerLocal {
    @JvmField val key: ProvidableCompositionLocal<ViewModelStoreOwner?> = compositionLocalOf { null }
    /**
     * Gives the provided owner or null, while the library also searches the view tree.
     */
    fun current(composer: Composer): ViewModelStoreOwner? = composer.consume(key)
    infix fun provides(viewModelStoreOwner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> =
        key provides viewModelStoreOwner
}
