/*
 * Stand-in for Jetpack Compose's composition locals (androidx.compose.runtime CompositionLocal,
 * ProvidableCompositionLocal, compositionLocalOf, staticCompositionLocalOf, ProvidedValue,
 * CompositionLocalMap, CompositionLocalProvider): values looked up by the composer per subtree.
 */
package androidx.compose.runtime

/** A key for a value given to a subtree; defaultFactory answers when nothing provides one. */
abstract class CompositionLocal<T>(internal val defaultFactory: () -> T)

open class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)
}

class ProvidedValue<T>(val compositionLocal: CompositionLocal<T>, val value: T)

fun <T> compositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)
fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)

/** The locals in force at one point of the composition. */
class CompositionLocalMap internal constructor(private val values: Map<CompositionLocal<*>, Any?>) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: CompositionLocal<T>): T =
        if (values.containsKey(key)) values[key] as T else key.defaultFactory()

    internal fun plus(provided: Array<out ProvidedValue<*>>): CompositionLocalMap {
        val m = HashMap(values)
        for (p in provided) m[p.compositionLocal] = p.value
        return CompositionLocalMap(m)
    }

    companion object {
        internal val Empty = CompositionLocalMap(emptyMap())
    }
}

/** Runs content with the given values provided to it. */
fun CompositionLocalProvider(values: Array<out ProvidedValue<*>>, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
    composer.startReplaceableGroup(-1390796515)
    composer.pushLocals(values)
    try {
        content(composer, (changed shr 3) and 0xe)
    } finally {
        composer.popLocals()
        composer.endReplaceableGroup()
    }
}

fun CompositionLocalProvider(value: ProvidedValue<*>, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) =
    CompositionLocalProvider(arrayOf(value), content, composer, changed)
