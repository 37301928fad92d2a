/*
 * A coroutine body that records a START_SESSION event on the shared analytics logger and then logs
 * an empty entry, each time it runs. invoke makes a fresh copy through create, keeping sessionTag,
 * and calls invokeSuspend on it, which finishes without suspending.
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

public final class StartSessionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String sessionTag;

    /**
     * Here the continuation comes first, unlike the other jobs in this package, so call sites must
     * keep this argument order.
     */
    public StartSessionJob(Continuation continuation, String tag) {
        super(2, continuation);
        this.sessionTag = tag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartSessionJob(continuation, this.sessionTag);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartSessionJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(outcome);
        AnalyticsHolder.logger.record("START_SESSION");
        AnalyticsLogger.log();
        return Unit.INSTANCE;
    }
}
