/* Stand-in for the R8-outlined layout-node helpers under their R8 name (q1.a_2); app.layout.LayoutOutlines is the named one. */
package q1

import androidx.compose.runtime.Composer
import app.layout.LayoutOutlines

object a_2 {
    @JvmStatic fun u(hash: Int, composer: Composer, value: Int, setter: Any?) = LayoutOutlines.setKeyHash(hash, composer, value, setter)

    @JvmStatic fun v(flags: Int, materializer: Any, updater: Any?, composer: Composer, key: Int) =
        LayoutOutlines.emitContent(flags, materializer, updater, composer, key)

    @JvmStatic fun w(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) = LayoutOutlines.endGroups(composer, a, b, c, d)
}
