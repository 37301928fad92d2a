/*
 * Coroutine body that puts a captured string into the home view model's sessionLiveData. create
 * builds a fresh instance with the same view model and string for a new continuation. invoke runs
 * it with Unit, and invokeSuspend sets the value in one step without suspending, then returns
 * Unit.
 */
package app.flights.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel;

public final class ModelSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public final String value;

    public ModelSearchCoroutine(HomeViewModel homeViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModelSearchCoroutine(this.viewModel, this.value, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ModelSearchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The string goes in as given, null included, since no check comes before the setValue
        // call.
        this.viewModel.sessionLiveData.setValue(this.value);
        return Unit.INSTANCE;
    }
}
