/*
 * Stand-in for an R8-merged static bag under the renamed package helpers (TaskAwaiter): LazyColumn,
 * WindowInsets.asPaddingValues, the check icon, and the view-model factory lookup of
 * androidx.lifecycle.viewmodel.compose.
 */
package helpers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * LazyColumn here drops state, padding, arrangement, alignment, fling and reverseLayout, all of
 * which Compose's LazyColumn applies.
 */
object TaskAwaiter {
    /** LazyColumn(changed, defaults, composer, state, modifier, content, contentPadding, arrangement, alignment, fling, reverse). */
    @JvmStatic fun LazyColumn(
        changed: Int, defaults: Int, composer: Composer, state: Any?, modifier: Modifier?, content: (LazyListScope) -> Unit,
        contentPadding: PaddingValues?, verticalArrangement: Any?, horizontalAlignment: Any?, flingBehavior: Any?, reverseLayout: Boolean,
    ) = androidx.compose.foundation.lazy.LazyColumn(modifier, content, composer)

    /** The insets as padding (none, headless). */
    @JvmStatic fun asPaddingValues(insets: WindowInsets, composer: Composer): PaddingValues = PaddingValues()

    /** Icons.Filled.Check. */
    @JvmStatic fun checkIcon(): ImageVector = ImageVector("Check")

    /** The factory view models of owner are made with: the owner's default factory, else plain construction. */
    @JvmStatic fun viewModelFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory =
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: ViewModelProvider.NewInstanceFactory()
}
