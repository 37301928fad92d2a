/*
 * Coroutine body that, when its captured value is non-null, tags the shared analytics logger with
 * START_SESSION and logs the value's string form. create rebuilds the coroutine with the same
 * value for a new continuation. invoke runs it once and returns Unit whatever invokeSuspend
 * returns.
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

public final class ConditionalSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object value;

    public ConditionalSessionCoroutine(Object obj, Continuation continuation) {
        super(2, continuation);
        this.value = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalSessionCoroutine(this.value, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ConditionalSessionCoroutine conditionalSessionCoroutineC = (ConditionalSessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        conditionalSessionCoroutineC.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null value logs nothing, not even the START_SESSION tag. The tag is set on
        // AnalyticsHolder.logger before the static AnalyticsLogger.log call.
        if (this.value != null) {
            AnalyticsHolder.logger.tag("START_SESSION");
            AnalyticsLogger.log(this.value.toString());
        }
        return Unit.INSTANCE;
    }
}
