/*
 * A coroutine body that logs an empty analytics entry and then clears the view model's
 * filterSource by setting it to null, the same value the load job publishes when no compare items
 * arrive. Kotlin's coroutine machinery drives it: invoke builds a fresh copy through create and
 * runs invokeSuspend on that copy, which finishes without ever suspending.
 */
package app.offers;

import com.galsabex.lastminuteflights.ui.offers.OffersViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import logging.AnalyticsHolder;
import logging.AnalyticsLogger;

public final class ClearCompareOffersJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String label;
    public final OffersViewModel viewModel;

    public ClearCompareOffersJob(String label, OffersViewModel offersViewModel, Continuation continuation) {
        super(2, continuation);
        this.label = label;
        this.viewModel = offersViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps label and viewModel and binds the new continuation; the value argument is
        // ignored.
        return new ClearCompareOffersJob(this.label, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearCompareOffersJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(outcome);
        Object[] args = new Object[0];
        // getClass on the holder's logger throws NullPointerException if the logger is unset, so
        // nothing is logged or cleared.
        AnalyticsHolder.logger.getClass();
        AnalyticsLogger.log(args);
        this.viewModel.filterSource.setValue(null);
        return Unit.INSTANCE;
    }
}
