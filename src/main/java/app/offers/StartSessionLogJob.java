/*
 * A coroutine body that records a START_SESSION event and logs an empty entry, but only when the
 * captured payload is non-null; with a null payload a run does nothing. invoke builds a fresh copy
 * through create with the same payload and runs invokeSuspend on it, which returns Unit without
 * suspending.
 */
package app.offers;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import logging.AnalyticsHolder;
import logging.AnalyticsLogger;

public final class StartSessionLogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object payload;

    public StartSessionLogJob(Object payload, Continuation continuation) {
        super(2, continuation);
        this.payload = payload;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartSessionLogJob(this.payload, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartSessionLogJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure the coroutine resumed with is rethrown here, before the payload is checked.
        ResultKt.throwOnFailure(outcome);
        Object data = this.payload;
        if (data != null) {
            AnalyticsHolder.logger.record("START_SESSION");
            data.toString();
            AnalyticsLogger.log();
        }
        return Unit.INSTANCE;
    }
}
