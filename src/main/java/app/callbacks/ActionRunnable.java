/*
 * A single DisposeAction whose integer kind picks one cleanup step, run against the target and
 * argument fields. The steps are: handing a lifecycle observer adapter to the lifecycle's b
 * method, removing an animation or child transition, dropping a deferred animation's state, and
 * unregistering configuration callbacks. Others detach window-insets listeners once the last user
 * is gone, add a value to a state registry's pending list, or turn a held press into a release.
 * run casts both fields to the types its case expects, so each kind must be built with matching
 * objects or run throws ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import animation.AnimationHost;
import animation.AnimationState;
import animation.DeferredAnimation;
import animation.DeferredAnimationData;
import animation.Transition;
import animation.TransitionAnimation;
import insets.InsetsHolder;
import interaction.EventSink;
import interaction.PressEvent;
import interaction.ReleaseEvent;
import platform.ConfigurationCallbacks;
import runtime.DisposeAction;
import app.queue.ObservableState;
import state.StateRegistry;
import views.InsetsAnimationCompat;
import views.ViewInsetsCompat;

public final class ActionRunnable implements DisposeAction {
    /**
     * Chooses the branch in run: 0 through 7 each select one case, and any other value falls to
     * the press-release branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((androidx.lifecycle.v_2) target).getLifecycle().b((LifecycleObserverAdapter) argument);
                return;
            case 1:
                ((AnimationHost) target).owner.removeAnimation((TransitionAnimation) argument);
                return;
            case 2:
                ((Transition) target).childTransitions.remove((Transition) argument);
                return;
            case 3:
                Transition transition = (Transition) target;
                // The deferred animation's data can be null, in which case there is no animation
                // state to remove and the case returns without change.
                DeferredAnimationData animationData = (DeferredAnimationData) ((DeferredAnimation) argument).dataState.getValue();
                if (animationData != null) {
                    AnimationState animationState = animationData.animation;
                    transition.animations.remove(animationState);
                    return;
                }
                return;
            case 4:
                ((Transition) target).animations.remove((AnimationState) argument);
                return;
            case 5:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((ConfigurationCallbacks) argument);
                return;
            case 6:
                InsetsHolder insetsHolder = (InsetsHolder) target;
                // accessCount counts current users of the holder, and listeners are removed only
                // when it reaches zero. For example, with two users the first release leaves 1 and
                // keeps the listeners, and the second leaves 0 and detaches the insets listener,
                // the animation callback and the attach listener.
                int accessCount = insetsHolder.accessCount - 1;
                insetsHolder.accessCount = accessCount;
                if (accessCount == 0) {
                    int apiLevel = InsetsAnimationCompat.apiLevel;
                    View view = (View) argument;
                    ViewInsetsCompat.setOnApplyWindowInsetsListener(view, null);
                    InsetsAnimationCompat.setCallback(view, null);
                    view.removeOnAttachStateChangeListener(insetsHolder.attachListener);
                    return;
                }
                return;
            case 7:
                ((StateRegistry) target).pending.add(argument);
                return;
            default:
                // If a press is held, a ReleaseEvent wrapping it goes to the sink when one is
                // given. The state is then cleared even without a sink, so the same press is never
                // released twice; with no press held nothing happens.
                ObservableState observableState = (ObservableState) target;
                PressEvent pressEvent = (PressEvent) observableState.getValue();
                if (pressEvent != null) {
                    ReleaseEvent releaseEvent = new ReleaseEvent(pressEvent);
                    EventSink eventSink = (EventSink) argument;
                    if (eventSink != null) {
                        eventSink.tryEmit(releaseEvent);
                    }
                    observableState.setValue(null);
                    return;
                }
                return;
        }
    }
}
