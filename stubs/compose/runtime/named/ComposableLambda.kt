/*
 * Stand-in for Jetpack Compose's composable lambdas (androidx.compose.runtime.internal
 * ComposableLambda/composableLambda; composables.* and lambdas.KeyedLambda name the same):
 * wraps a compiled content block and runs it inside a group of its key.
 */
package composables

import androidx.compose.runtime.Composer

/** A compiled content block (a FunctionN whose last two arguments are composer and changed flags). */
open class ComposableLambda(@JvmField val key: Int, @JvmField var block: Any?, @JvmField val tracked: Boolean) :
    Function2<Composer, Int, Unit>,
    Function3<Any?, Composer, Int, Unit>,
    Function4<Any?, Any?, Composer, Int, Unit>,
    Function5<Any?, Any?, Any?, Composer, Int, Unit> {

    /** Runs block inside the group of key; a block taking fewer arguments gets the trailing ones. */
    @Suppress("UNCHECKED_CAST")
    private fun call(composer: Composer, args: Array<Any?>) {
        // A replaceable group with no restart scope; Compose opens a restart group here.
        composer.startReplaceableGroup(key)
        try {
            val b = block
            var a = args
            while (true) {
                when {
                    a.size == 2 && b is Function2<*, *, *> -> { (b as Function2<Any?, Any?, Any?>).invoke(a[0], a[1]); return }
                    a.size == 3 && b is Function3<*, *, *, *> -> { (b as Function3<Any?, Any?, Any?, Any?>).invoke(a[0], a[1], a[2]); return }
                    a.size == 4 && b is Function4<*, *, *, *, *> -> { (b as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(a[0], a[1], a[2], a[3]); return }
                    a.size == 5 && b is Function5<*, *, *, *, *, *> -> { (b as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(a[0], a[1], a[2], a[3], a[4]); return }
                }
                if (a.size <= 2) throw IllegalStateException("Composable lambda $key cannot take ${args.size} arguments: $b")
                // Dropping leading arguments happens only in this stub; Compose passes all of
                // them.
                a = a.copyOfRange(1, a.size)
            }
        } finally {
            composer.endReplaceableGroup()
        }
    }

    override fun invoke(p1: Composer, p2: Int) = call(p1, arrayOf(p1, p2))
    override fun invoke(p1: Any?, p2: Composer, p3: Int) = call(p2, arrayOf(p1, p2, p3))
    override fun invoke(p1: Any?, p2: Any?, p3: Composer, p4: Int) = call(p3, arrayOf(p1, p2, p3, p4))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Composer, p5: Int) = call(p4, arrayOf(p1, p2, p3, p4, p5))
}

object ComposableLambdas {
    fun composableLambda(composer: Composer, key: Int, block: Any?): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, block)
}
