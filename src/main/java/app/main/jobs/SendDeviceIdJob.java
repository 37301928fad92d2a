/*
 * Coroutine body, as a two-argument suspend lambda, built with $gcmId, a view model and
 * DeviceIdData. Its invokeSuspend only rethrows a failed Result and otherwise finishes at once
 * with Unit.
 */
package app.main.jobs;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.galsabex.lastminuteflights.model.DeviceIdData;
import com.galsabex.lastminuteflights.ui.main.MainViewModel;

public final class SendDeviceIdJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Object $gcmId;
    public final MainViewModel $viewModel;
    public final DeviceIdData $data;

    public SendDeviceIdJob(Object obj, MainViewModel mainViewModel, DeviceIdData deviceIdData, Continuation continuation) {
        super(2, continuation);
        this.$gcmId = obj;
        this.$viewModel = mainViewModel;
        this.$data = deviceIdData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create passes all three captured values on, so each instance run by invoke holds the
        // same data.
        return new SendDeviceIdJob(this.$gcmId, this.$viewModel, this.$data, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the new job immediately and returns Unit regardless of what invokeSuspend
        // yields.
        SendDeviceIdJob job = (SendDeviceIdJob) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons trampoline = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored exception when the incoming result is a failure.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
