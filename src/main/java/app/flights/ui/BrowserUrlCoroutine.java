/*
 * Coroutine body that takes a response object and, when it is a BrowserResponse, publishes its URL
 * through the home view model. create copies the captured response and view model into a fresh
 * instance bound to the new continuation. invoke runs that copy once with Unit, and invokeSuspend
 * does the work without suspending.
 */
package app.flights.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import com.galsabex.lastminuteflights.model.BrowserResponse;
import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel;

public final class BrowserUrlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object response;
    public final HomeViewModel viewModel;

    public BrowserUrlCoroutine(Object obj, HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.response = obj;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BrowserUrlCoroutine(this.response, this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BrowserUrlCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so on a failed resume the view model is
        // left untouched.
        ResultKt.throwOnFailure(obj);
        Object obj2 = this.response;
        if (obj2 != null && (obj2 instanceof BrowserResponse)) {
            String url = ((BrowserResponse) obj2).getUrl();
            // A null URL becomes the empty string, so neither lastUrl nor urlLiveData is ever
            // given null from here.
            if (url == null) {
                url = "";
            }
            HomeViewModel homeViewModel = this.viewModel;
            homeViewModel.getClass();
            homeViewModel.lastUrl = url;
            // lastUrl is stored first, so the view model keeps the latest URL alongside the value
            // pushed to observers of urlLiveData.
            homeViewModel.urlLiveData.setValue(homeViewModel.lastUrl);
        }
        return Unit.INSTANCE;
    }
}
