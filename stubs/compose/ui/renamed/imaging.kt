/*
 * Stand-in for an R8-merged static bag under the renamed package imaging (IconCache):
 * BoxWithConstraints, Image, Offset(x, y), and androidx.lifecycle.viewmodel.compose's viewModel().
 */
package imaging

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.res.Painter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object IconCache {
    /** BoxWithConstraints(modifier, contentAlignment, content, composer, changed). */
    @JvmStatic fun Container(modifier: Modifier?, contentAlignment: Alignment?, content: Any?, composer: Composer, changed: Int) =
        androidx.compose.foundation.layout.BoxWithConstraints(modifier, contentAlignment, content, composer, changed)

    /** Image(painter, contentDescription, modifier, contentScale, composer, changed, defaults): a placeholder word. */
    @JvmStatic fun Image(painter: Painter, contentDescription: String?, modifier: Modifier?, contentScale: Any?,
                         composer: Composer, changed: Int, defaults: Int) {
        composer.emitNode("Image", modifier, { description = contentDescription ?: painter.name })
    }

    @JvmStatic fun offset(x: Float, y: Float): Long = Offset.pack(x, y)

    /** viewModel(modelClass, owner, factory, extras, composer): the owner's stored view model of that class, made once. */
    @JvmStatic fun <T : ViewModel> viewModel(modelClass: Class<T>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?,
                                             extras: CreationExtras, composer: Composer): T {
        // Without a factory the extras are dropped, whereas Compose's viewModel() passes them
        // along with the owner's default factory.
        val provider = if (factory != null) ViewModelProvider(owner.viewModelStore, factory, extras) else ViewModelProvider(owner)
        return provider.get(modelClass)
    }
}
