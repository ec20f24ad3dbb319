/*
 * Drives MainActivity under Robolectric and reads its headless Compose screen as text. After the
 * first idle the splash's loading text must show; after two more seconds of looper time the screen
 * must hold two bracketed entries, which screenText uses for clickable nodes.
 */
package com.waveo.companion

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app starts: the splash shows its loading text, then the sign-in screen follows. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @Test
    fun splashThenSignIn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // The first child of the content frame is the view set by the activity; the cast fails if
        // that view is not a ComposeView.
        val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        looper.idle()
        val splash = screen.screenText()
        // The whole screen text is the failure message, so a failing run shows what was on screen.
        assertTrue(splash, splash.contains(activity.getString(R.string.welcome_loading)))
        // Advances the main looper's clock by two seconds and runs every post due by then.
        looper.idleFor(Duration.ofSeconds(2))
        val signIn = screen.screenText()
        assertTrue(signIn, signIn.contains("[" + activity.getString(R.string.upgrade_cta) + "]"))
        assertTrue(signIn, signIn.contains("[" + activity.getString(R.string.language_description) + "]"))
    }
}
