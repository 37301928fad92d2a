/*
 * Coroutine body that tags the shared analytics logger with START_SESSION and then makes an
 * argument-less AnalyticsLogger.log call. create pairs the captured message with a new
 * continuation, and invoke runs that copy once and returns Unit.
 */
package app.flights.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import logging.AnalyticsHolder;
import logging.AnalyticsLogger;

public final class StartSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;

    public StartSessionCoroutine(Continuation continuation, String str) {
        super(2, continuation);
        this.message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartSessionCoroutine(continuation, this.message);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StartSessionCoroutine startSessionCoroutineC = (StartSessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startSessionCoroutineC.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The tag is applied ahead of the log call. Unlike ConditionalSessionCoroutine, this runs
        // with no null check and passes no value to log.
        AnalyticsHolder.logger.tag("START_SESSION");
        AnalyticsLogger.log();
        return Unit.INSTANCE;
    }
}
