package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Restart lambda of showLaunchSplash, which takes no arguments besides its flags. */
class SplashRestart(
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Unlike the other restart lambdas, the flags come before the composer here.
        showLaunchSplash(updateChangedFlags(this.changed or 1), composer)
    }
}
