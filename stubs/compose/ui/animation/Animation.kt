/*
 * Stand-in for Jetpack Compose animation (androidx.compose.animation), headless: AnimatedVisibility
 * shows its content while visible, AnimatedContent and Crossfade show the current target only.
 */
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.runContent1
import androidx.compose.ui.node.runContent2

enum class EnterExitState { PreEnter, Visible, PostExit }

interface AnimatedVisibilityScope
interface AnimatedContentScope : AnimatedVisibilityScope

private object VisibleScope : AnimatedContentScope

/** AnimatedVisibility in compiled form (visible, modifier, enter, exit, label, content, composer, changed). */
fun AnimatedVisibility(visible: Boolean, modifier: Modifier?, enter: Any?, exit: Any?, label: String?, content: Any?, composer: Composer, changed: Int) {
    // Nothing waits for an exit animation: when visible turns false, the content goes at once.
    if (visible) composer.emitNode("Column", modifier) { runContent1(content, VisibleScope, composer) }
}

/** AnimatedContent in compiled form (target, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer, changed). */
fun AnimatedContent(
    targetState: Any?, modifier: Modifier?, transitionSpec: Any?, contentAlignment: Any?, label: String?, contentKey: Any?,
    content: Any?, composer: Composer, changed: Int,
) {
    composer.emitNode("Box", modifier) { runContent2(content, VisibleScope, targetState, composer) }
}

/** Crossfade in compiled form (target, modifier, animationSpec, label, content, composer, changed). */
fun Crossfade(targetState: Any?, modifier: Modifier?, animationSpec: Any?, label: String?, content: Any?, composer: Composer, changed: Int) {
    composer.emitNode("Box", modifier) { runContent1(content, targetState, composer) }
}

/** What AnimatedContent's transitionSpec sees: the state it goes to. */
interface AnimatedContentTransitionScope<S> {
    val targetState: S
}

/** Enter and exit transitions as plain values (how far, in pixels of the full width, content slides). */
class EnterTransition(val slideOffset: (Int) -> Int)
class ExitTransition(val slideOffset: (Int) -> Int)
class ContentTransform(val targetContentEnter: EnterTransition, val initialContentExit: ExitTransition)

/**
 * The offset has no default here, unlike the library's.
 */
fun slideInHorizontally(initialOffsetX: (Int) -> Int): EnterTransition = EnterTransition(initialOffsetX)
fun slideOutHorizontally(targetOffsetX: (Int) -> Int): ExitTransition = ExitTransition(targetOffsetX)
infix fun EnterTransition.togetherWith(exit: ExitTransition): ContentTransform = ContentTransform(this, exit)
