package app.callbacks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

/** Transition specs of the screens' AnimatedContent. */
object TransitionSpecs {
    /**
     * Switch between code list and code detail on narrow screens: opening the detail (target
     * true) slides it in from the end while the list leaves at the start, and going back slides
     * the other way.
     */
    @JvmField
    val detailTransition: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform = {
        val direction = if (targetState) 1 else -1
        slideInHorizontally { width -> direction * width } togetherWith slideOutHorizontally { width -> -direction * width }
    }
}
