/*
 * Stand-in for Jetpack Compose layout values (androidx.compose.ui.layout): the modifier materializer
 * of compiled layouts (applies a modifier's click to the node being built), placeables and scopes,
 * content scales, all plain.
 */
package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.applyModifier

/** Applies [modifier] to the layout node the composer is filling; invoked as (updater, composer, changed). */
class ModifierMaterializer(val modifier: Modifier) : (Any?, Composer, Int) -> Unit {
    override fun invoke(updater: Any?, composer: Composer, changed: Int) {
        composer.parent.applyModifier(modifier)
    }

    fun render(updater: Any?, composer: Composer, changed: Int) = invoke(updater, composer, changed)
}

fun modifierMaterializerOf(modifier: Modifier): ModifierMaterializer = ModifierMaterializer(modifier)

enum class LayoutDirection { Ltr, Rtl }

/** A measured child; place() records where it goes. */
open class Placeable {
    var x: Int = 0
    var y: Int = 0

    abstract class PlacementScope {
        fun Placeable.place(x: Int, y: Int) {
            this.x = x
            this.y = y
        }
    }
}

interface SubcomposeMeasureScope {
    val layoutDirection: LayoutDirection
}

enum class ContentScale { Fit, Crop }
