package app.callbacks;

import com.google.firebase.analytics.FirebaseAnalytics;

import functions.SuspendBlock;
import graphics.GradientBrush;
import kotlin.Unit;
import app.queue.ObservableState;

/**
 * Coroutine body that sets the analytics user id from the current sign-in state's companion.
 */
public final class AnalyticsUserIdSetter extends suspending.SuspendLambda implements SuspendBlock {
    public final FirebaseAnalytics analytics;
    public final ObservableState userState;

    public AnalyticsUserIdSetter(FirebaseAnalytics firebaseAnalytics, ObservableState observableState, continuations.Continuation completion) {
        super(2, completion);
        analytics = firebaseAnalytics;
        userState = observableState;
    }

    @Override
    public final continuations.Continuation create(Object value, continuations.Continuation completion) {
        return new AnalyticsUserIdSetter(analytics, userState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AnalyticsUserIdSetter invokeSuspend = (AnalyticsUserIdSetter) create((scopes.CoroutineScope) scope, (continuations.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        invokeSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        intrinsics.CoroutineState coroutineState = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        icons.BackIconCache.throwOnFailure(result);
        FirebaseAnalytics firebaseAnalytics = analytics;
        // When analytics is absent nothing happens, and the sign-in state is not even read.
        if (firebaseAnalytics != null) {
            ObservableState observableState = userState;
            GradientBrush gradientBrush = ScreenPreviews.backgroundBrush;
            // The state must hold a SignInUiState; a missing companion clears the user id by
            // passing null.
            app.summary.CompanionSummary companionSummary = ((app.signin.SignInUiState) observableState.getValue()).getSummary();
            firebaseAnalytics.setUserId(companionSummary != null ? companionSummary.getAccountId() : null);
        }
        return Unit.INSTANCE;
    }
}
