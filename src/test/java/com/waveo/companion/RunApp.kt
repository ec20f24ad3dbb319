package com.waveo.companion

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app: hosts MainActivity under Robolectric, lets the main Looper run past the splash
 * and prints the screen as text. Run it by name (-Dtest=RunApp); the default test run skips it.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        // setup() takes the activity through create, start and resume, so the first composition
        // has already been set.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // Robolectric's paused main looper only moves its clock when told to. Moving it two
        // seconds runs tasks posted with a delay up to that, so the splash can finish.
        looper.idleFor(Duration.ofSeconds(2))
        // The cast fails if the first content child is not a ComposeView.
        val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        println(screen.screenText())
    }
}
