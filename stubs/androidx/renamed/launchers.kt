/*
 * Stand-in for androidx.activity.result.ActivityResultLauncher under the scrambled name
 * launchers.ResultLauncher (the Java files cast to it): launch starts the registered contract,
 * unregister gives up the key.
 */
package launchers

abstract class ResultLauncher<I> {
    abstract fun launch(input: I)

    abstract fun unregister()
}
