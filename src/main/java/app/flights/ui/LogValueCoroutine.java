/*
 * Coroutine body that writes one entry to the shared analytics logger by calling its log method
 * with an empty argument array. create copies the captured value into a new instance for the given
 * continuation, and invoke runs that instance once and returns Unit.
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

import java.util.Objects;

public final class LogValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object value;

    public LogValueCoroutine(Object obj, Continuation continuation) {
        super(2, continuation);
        this.value = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogValueCoroutine(this.value, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LogValueCoroutine logValueCoroutineC = (LogValueCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        logValueCoroutineC.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value before anything is logged.
        ResultKt.throwOnFailure(obj);
        Objects.toString(this.value);
        AnalyticsHolder.logger.log(new Object[0]);
        return Unit.INSTANCE;
    }
}
