package app.main.jobs;

import ab.h_2;
import gb.c_2;
import ua.o_2;
import v3.j_2;
import ya.g_2;
import za.a;

import com.galsabex.lastminuteflights.model.DeviceIdData;
import com.galsabex.lastminuteflights.ui.main.MainViewModel;

/**
 * Holds the id, view model and device data; create copies all three so every run sees the same
 * values. The body only returns unit.
 */
public final class SendDeviceIdJob extends h_2 implements c_2 {

    public final Object $gcmId;
    public final MainViewModel $viewModel;
    public final DeviceIdData $data;

    public SendDeviceIdJob(Object obj, MainViewModel mainViewModel, DeviceIdData deviceIdData, g_2 continuation) {
        super(2, continuation);
        this.$gcmId = obj;
        this.$viewModel = mainViewModel;
        this.$data = deviceIdData;
    }

    @Override
    public final g_2 create(Object obj, g_2 continuation) {
        return new SendDeviceIdJob(this.$gcmId, this.$viewModel, this.$data, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendDeviceIdJob job = (SendDeviceIdJob) create(obj, (g_2) obj2);
        o_2 unit = o_2.a;
        job.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a trampoline = a.COROUTINE_SUSPENDED;
        j_2.Q(obj);
        return o_2.a;
    }
}
