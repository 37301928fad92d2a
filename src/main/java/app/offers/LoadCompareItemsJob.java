/*
 * A coroutine body that publishes compare items from a captured result into the view model's
 * filterSource. Nothing happens when the result is null or not a CmpAdsData. A null or empty item
 * list clears filterSource to null, and any other list is replaced by a sorted copy. invoke builds
 * a fresh copy through create, keeping result and viewModel, and runs invokeSuspend on it; that
 * call completes without suspending.
 */
package app.offers;

import com.galsabex.lastminuteflights.model.CmpAdsData;
import com.galsabex.lastminuteflights.model.CompareToItemsItem;
import com.galsabex.lastminuteflights.ui.offers.OffersViewModel;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import logging.AnalyticsHolder;
import logging.AnalyticsLogger;

import sorting.SelectorComparator;

public final class LoadCompareItemsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object result;
    public final OffersViewModel viewModel;

    public LoadCompareItemsJob(Object result, OffersViewModel offersViewModel, Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.viewModel = offersViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadCompareItemsJob(this.result, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadCompareItemsJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before any state is read or written.
        ResultKt.throwOnFailure(outcome);
        Object data = this.result;
        if (data != null) {
            data.toString();
            Object[] args = new Object[0];
            AnalyticsHolder.logger.getClass();
            AnalyticsLogger.log(args);
            // Any other result type is dropped silently, leaving filterSource untouched.
            if (data instanceof CmpAdsData) {
                List<CompareToItemsItem> compareToItems = ((CmpAdsData) data).getCompareToItems();
                Integer itemCount = compareToItems != null ? new Integer(compareToItems.size()) : null;
                boolean noItems = false;
                AnalyticsLogger.log();
                // Null and empty lists are handled alike, so observers get null rather than an
                // empty list.
                if (compareToItems == null || compareToItems.isEmpty()) {
                    noItems = true;
                }
                if (noItems) {
                    this.viewModel.filterSource.setValue(null);
                } else {
                    // sortedWith returns a new stably sorted list and leaves the CmpAdsData list
                    // unchanged; SelectorComparator decides the order.
                    this.viewModel.filterSource.setValue(CollectionsKt.sortedWith(compareToItems, new SelectorComparator(5)));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
