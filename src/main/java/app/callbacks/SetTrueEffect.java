/*
 * A coroutine body that writes true to the captured state each time it runs. invoke builds a new
 * instance through create, passing the same state and the completion, and runs invokeSuspend once
 * with Unit, so the write happens within that call.
 */
package app.callbacks;

import app.queue.ObservableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetTrueEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObservableState state;

    public SetTrueEffect(ObservableState observableState, Continuation completion) {
        super(2, completion);
        state = observableState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetTrueEffect(state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SetTrueEffect coroutine = (SetTrueEffect) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when resumed with a failure, so true is only written on success.
        ResultKt.throwOnFailure(result);
        state.setValue(true);
        return Unit.INSTANCE;
    }
}
