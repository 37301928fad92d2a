/*
 * Coroutine body that sends a reduced Mixpanel profile update. With a non-empty user id from the
 * preferences it identifies that user, sets Currency, Build and instance_id, and then logs info.
 * An empty id logs a warning and stops; an exception inside the try is logged as an error; both
 * paths return Unit.
 */
package app.main.jobs;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.galsabex.lastminuteflights.model.CountryModel;
import com.galsabex.lastminuteflights.ui.main.MainViewModel;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import prefs.AppPreferences;
import prefs.Preferences;

import logging.AnalyticsLogger;

import org.json.JSONObject;

public final class SendBasicAnalyticsJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainViewModel viewModel;

    public SendBasicAnalyticsJob(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendBasicAnalyticsJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendBasicAnalyticsJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit ignore = Unit.INSTANCE;
        MainViewModel mainViewModel = this.viewModel;
        CoroutineSingletons trampoline = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrown outside the try, so a failed Result escapes instead of being logged.
        ResultKt.throwOnFailure(result);

        try {
            Preferences prefs = mainViewModel.preferences;
            MixpanelAPI mixpanel = mainViewModel.getMixpanelAPI();
            String uid = String.valueOf(((AppPreferences) prefs).getUserId());

            if (uid.length() == 0) {
                AnalyticsLogger.logWarning(new Object[0]);

                return ignore;

            } else {
                // Currency comes from the selected country and is null when none is selected,
                // which makes org.json leave that key out.
                CountryModel countryModel = ((AppPreferences) prefs).getSelectedCountry();
                String currencyCode = countryModel != null ? countryModel.getCurrencyCode() : null;
                String instanceId = ((AppPreferences) prefs).instanceId();
                
                mixpanel.identify(uid);
                // The same People object receives identify and then set, so set follows identify
                // for uid.
                MixpanelAPI.People people = mixpanel.getPeople();
                people.identify(uid);

                JSONObject data = new JSONObject();
                data.put("Currency", currencyCode);
                data.put("Build", "ANDROID");
                data.put("instance_id", instanceId);
                people.set(data);

                // Reached only after set returns without throwing; a failure skips it and logs an
                // error instead.
                AnalyticsLogger.logInfo(new Object[0]);
            }

        } catch (Exception e2) {
            AnalyticsLogger.logError(new Object[0]);
        }

        return ignore;
    }
}
