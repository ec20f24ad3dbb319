package app.callbacks;

import app.checkout.CodesUiState;
import app.queue.ObservableState;
import functions.SuspendBlock;
import graphics.GradientBrush;
import kotlin.Unit;

/**
 * Coroutine body that sets the given state to false when the profile has no selected code.
 */
public final class ProfileStateUpdater extends suspending.SuspendLambda implements SuspendBlock {
    public final CodesUiState profile;
    public final ObservableState userState;

    public ProfileStateUpdater(CodesUiState codesUiState, ObservableState observableState, continuations.Continuation completion) {
        super(2, completion);
        profile = codesUiState;
        userState = observableState;
    }

    @Override
    public final continuations.Continuation create(Object value, continuations.Continuation completion) {
        return new ProfileStateUpdater(profile, userState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ProfileStateUpdater invokeSuspend = (ProfileStateUpdater) create((scopes.CoroutineScope) scope, (continuations.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        invokeSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        intrinsics.CoroutineState coroutineState = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        icons.BackIconCache.throwOnFailure(result);
        // With a code selected the state is left unchanged rather than set to true.
        if (profile.selectedCode == null) {
            GradientBrush gradientBrush = ScreenPreviews.backgroundBrush;
            Boolean bool = Boolean.FALSE;
            userState.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}
