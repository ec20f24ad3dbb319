/*
 * A coroutine body that writes false to the shared boolean state when the codes UI state has no
 * selected code, and leaves it unchanged otherwise. invoke copies the captured fields into a new
 * instance through create and runs invokeSuspend once with Unit. The body does not suspend and
 * returns Unit.
 */
package app.callbacks;

import app.checkout.CodesUiState;
import app.queue.ObservableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProfileStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CodesUiState profile;
    public final ObservableState userState;

    public ProfileStateUpdater(CodesUiState codesUiState, ObservableState observableState, Continuation completion) {
        super(2, completion);
        profile = codesUiState;
        userState = observableState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProfileStateUpdater(profile, userState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ProfileStateUpdater coroutine = (ProfileStateUpdater) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // With a code selected the state keeps whatever value it already holds; only a null
        // selection writes false.
        if (profile.selectedCode == null) {
            userState.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
