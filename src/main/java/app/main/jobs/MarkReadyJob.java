package app.main.jobs;

import ab.h_2;
import gb.c_2;
import ua.o_2;
import v3.j_2;
import ya.g_2;
import za.a;

import com.galsabex.lastminuteflights.ui.main.MainViewModel;

/**
 * Coroutine body that sets the view model's ui state flag to true; invoke builds a fresh instance
 * per call and runs it at once.
 */
public final class MarkReadyJob extends h_2 implements c_2 {

    public final MainViewModel viewModel;

    public MarkReadyJob(MainViewModel mainViewModel, g_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final g_2 create(Object obj, g_2 continuation) {
        return new MarkReadyJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance bound to the given continuation runs the body, not this one.
        MarkReadyJob job = (MarkReadyJob) create(obj, (g_2) obj2);
        o_2 unit = o_2.a;
        job.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a trampoline = a.COROUTINE_SUSPENDED;
        j_2.Q(result);
        this.viewModel.uiState.i(true);

        return o_2.a;
    }
}
