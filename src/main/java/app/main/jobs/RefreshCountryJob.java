package app.main.jobs;

import ab.h_2;
import gb.c_2;
import ua.o_2;
import v3.j_2;
import ya.g_2;
import za.a;

import com.galsabex.lastminuteflights.ui.main.MainViewModel;

/**
 * Coroutine body that runs country detection once; invoke builds a fresh instance per call and
 * runs it synchronously.
 */
public final class RefreshCountryJob extends h_2 implements c_2 {

    public final MainViewModel viewModel;

    public RefreshCountryJob(MainViewModel mainViewModel, g_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final g_2 create(Object obj, g_2 continuation) {
        return new RefreshCountryJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshCountryJob job = (RefreshCountryJob) create(obj, (g_2) obj2);
        o_2 unit = o_2.a;
        job.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a trampoline = a.COROUTINE_SUSPENDED;
        j_2.Q(result);
        MainViewModel.detectCountry(this.viewModel);

        return o_2.a;
    }
}
