/*
 * A coroutine body that logs one screen_view analytics event naming the given screen, with a fixed
 * screen class string. Nothing is logged when the analytics instance is null. invoke makes a fresh
 * copy through create and runs invokeSuspend once with Unit, which completes without suspending.
 */
package app.callbacks;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScreenViewLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirebaseAnalytics analytics;
    public final String screenName;

    public ScreenViewLogger(FirebaseAnalytics firebaseAnalytics, String str, Continuation completion) {
        super(2, completion);
        analytics = firebaseAnalytics;
        screenName = str;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScreenViewLogger(analytics, screenName, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScreenViewLogger coroutine = (ScreenViewLogger) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            String str = screenName;
            // The bundle uses the screen_name and screen_class parameter keys of the analytics
            // screen_view event. A null screenName is stored as a null value under its key.
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", str);
            bundle.putString("screen_class", "WaveoCompanionRoot");
            firebaseAnalytics.logEvent("screen_view", bundle);
        }
        return Unit.INSTANCE;
    }
}
