/* Stand-in for Compose animation under R8 names (package n): Animatable and the merged value-provider lambda. */
package n

/** Animatable(initial, converter, visibility threshold, defaults); c is its value state (animation.Animator is the named one). */
class c_2(initial: Any?, val converter: Any?, val threshold: Any?, defaults: Int) : animation.Animator(initial) {
    val c get() = value
}

/** Provider lambda: kind 2 reads the state's value. */
class T_2(val state: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (state as androidx.compose.runtime.MutableState<*>).value
}
