/*
 * Coroutine body that writes one entry to the shared analytics logger by calling its log method
 * with an empty argument array. create pairs the captured message with a new continuation, and
 * invoke runs that copy once and returns Unit.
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

public final class LogMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;

    /**
     * Takes the continuation first and the string second, the reverse order of LogValueCoroutine
     * and ConditionalSessionCoroutine, which take their value first.
     */
    public LogMessageCoroutine(Continuation continuation, String str) {
        super(2, continuation);
        this.message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogMessageCoroutine(continuation, this.message);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LogMessageCoroutine logMessageCoroutineC = (LogMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        logMessageCoroutineC.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AnalyticsHolder.logger.log(new Object[0]);
        return Unit.INSTANCE;
    }
}
