/*
 * Coroutine body that loads the saved country list from the view model's preferences into
 * allCountries and then reruns its filter with an empty query. It never suspends, so invoke runs
 * the whole body at once and returns Unit.
 */
package app.ui;

import com.galsabex.lastminuteflights.ui.currency.CurrencyViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import prefs.AppPreferences;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class CurrencyLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CurrencyViewModel viewModel;

    public CurrencyLoader(CurrencyViewModel currencyViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = currencyViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CurrencyLoader(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh instance bound to the same view model, so each invocation runs
        // with its own continuation.
        CurrencyLoader currencyLoader = (CurrencyLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        currencyLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any state changes.
        ResultKt.throwOnFailure(obj);
        CurrencyViewModel currencyViewModel = this.viewModel;
        List countries = ((AppPreferences) currencyViewModel.preferences).getCountries();
        currencyViewModel.getClass();
        currencyViewModel.allCountries = countries;
        // Runs only after allCountries holds the new list.
        this.viewModel.filterCountries("");
        return Unit.INSTANCE;
    }
}
