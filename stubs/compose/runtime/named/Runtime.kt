/*
 * Stand-in for Jetpack Compose runtime names under the scrambled runtime.* package: the read-only
 * state (State/DerivedState), and the DisposableEffect result.
 */
package runtime

/** A state that is only read. */
interface DerivedState {
    val value: Any?
}

/** What a DisposableEffect hands back; run() ends the effect. */
interface DisposeAction {
    fun run()
}

