/*
 * A coroutine body that sets the analytics user id to the account id in the current sign-in
 * state's summary, or clears it with null when there is no summary. invoke builds a fresh instance
 * through create and runs invokeSuspend once with Unit. The body does not suspend, so it finishes
 * within that call, and it does nothing when the analytics instance is null.
 */
package app.callbacks;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.queue.ObservableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AnalyticsUserIdSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirebaseAnalytics analytics;
    public final ObservableState userState;

    public AnalyticsUserIdSetter(FirebaseAnalytics firebaseAnalytics, ObservableState observableState, Continuation completion) {
        super(2, completion);
        analytics = firebaseAnalytics;
        userState = observableState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AnalyticsUserIdSetter(analytics, userState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AnalyticsUserIdSetter coroutine = (AnalyticsUserIdSetter) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine was resumed with a failure, so the user id is only touched
        // on success.
        ResultKt.throwOnFailure(result);
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            ObservableState observableState = userState;
            // The state's value is cast to SignInUiState and getSummary is called on it, so the
            // state must hold a non-null SignInUiState here.
            app.summary.CompanionSummary companionSummary = ((app.signin.SignInUiState) observableState.getValue()).getSummary();
            firebaseAnalytics.setUserId(companionSummary != null ? companionSummary.getAccountId() : null);
        }
        return Unit.INSTANCE;
    }
}
