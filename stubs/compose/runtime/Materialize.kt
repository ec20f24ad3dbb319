/*
 * Stand-in for Jetpack Compose's Composable annotation and Composer.materialize (androidx.compose.runtime
 * as the files import them): @Composable is a plain marker (no compiler plugin); materialize expands
 * the composed elements of a modifier chain with this composer.
 */
package androidx.compose.runtime

import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.elements

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

/** The modifier with each composed element replaced by what its factory makes in this composition. */
@Suppress("UNCHECKED_CAST")
fun Composer.materialize(modifier: Modifier): Modifier {
    // Always rebuilds the chain; Compose returns a modifier without composed elements unchanged.
    var result: Modifier = Modifier
    for (element in modifier.elements()) {
        val made = if (element is ComposedModifier) {
            startReplaceableGroup(1219399079)
            val factory = element.factory as Function3<Any?, Any?, Any?, Any?>
            val expanded = materialize(factory.invoke(Modifier, this, 0) as Modifier)
            endReplaceableGroup()
            expanded
        } else {
            element
        }
        result = result.then(made)
    }
    return result
}
