package app.callbacks;

import app.queue.ObservableState;
import functions.SuspendBlock;
import graphics.GradientBrush;
import kotlin.Unit;

/**
 * Coroutine body that sets the given state to true once and finishes without suspending.
 */
public final class SetTrueEffect extends suspending.SuspendLambda implements SuspendBlock {
    public final ObservableState state;

    public SetTrueEffect(ObservableState observableState, continuations.Continuation completion) {
        super(2, completion);
        state = observableState;
    }

    @Override
    public final continuations.Continuation create(Object value, continuations.Continuation completion) {
        return new SetTrueEffect(state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy bound to the completion, then runs it synchronously; the result is
        // always Unit.
        SetTrueEffect invokeSuspend = (SetTrueEffect) create((scopes.CoroutineScope) scope, (continuations.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        invokeSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        intrinsics.CoroutineState coroutineState = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any state is touched.
        icons.BackIconCache.throwOnFailure(result);
        GradientBrush gradientBrush = ScreenPreviews.backgroundBrush;
        Boolean bool = true;
        state.setValue(bool);
        return Unit.INSTANCE;
    }
}
