/*
 * Coroutine body, as a two-argument suspend lambda, that sets the view model's uiState to true.
 */
package app.main.jobs;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.galsabex.lastminuteflights.ui.main.MainViewModel;

public final class MarkReadyJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainViewModel viewModel;

    public MarkReadyJob(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance that shares the captured viewModel but has its own
        // continuation.
        return new MarkReadyJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds and runs the job at once; invokeSuspend never suspends, so its result is
        // dropped and Unit returned.
        MarkReadyJob job = (MarkReadyJob) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons trampoline = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the value passed in is a failed Result.
        ResultKt.throwOnFailure(result);
        this.viewModel.uiState.setValue(true);

        return Unit.INSTANCE;
    }
}
