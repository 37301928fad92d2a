/*
 * Coroutine body that links this install to a Mixpanel profile: it reads the user id, the selected
 * country's currency and the instance id from the preferences, identifies the user, and sets
 * profile properties that include the adid, oneSignalId and analyticsId given at construction. An
 * empty user id is only logged as a warning. Any exception inside the try is caught and logged as
 * an error, so the job then still returns Unit.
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

public final class SendAnalyticsJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String adid;
    public final String oneSignalId;
    public final String analyticsId;
    public final MainViewModel viewModel;

    public SendAnalyticsJob(MainViewModel mainViewModel, String adid, String oneSignalId, String analyticsId,
                            Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.adid = adid;
        this.oneSignalId = oneSignalId;
        this.analyticsId = analyticsId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendAnalyticsJob(this.viewModel, this.adid, this.oneSignalId, this.analyticsId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns invokeSuspend's own result, which is Unit on every path that returns.
        return ((SendAnalyticsJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit ignore = Unit.INSTANCE;
        MainViewModel mainViewModel = this.viewModel;
        CoroutineSingletons trampoline = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Called outside the try, so a failed Result escapes instead of being logged.
        ResultKt.throwOnFailure(result);

        try {
            Preferences prefs = mainViewModel.preferences;
            MixpanelAPI mixpanel = mainViewModel.getMixpanelAPI();
            // A failed cast or a preferences error here lands in the catch below and is logged as
            // an error.
            String uid = String.valueOf(((AppPreferences) prefs).getUserId());

            if (uid.length() == 0) {
                AnalyticsLogger.logWarning(new Object[0]);

                return ignore;

            } else {
                // Both identify calls run before people set, so set targets uid.
                mixpanel.identify(uid);
                mixpanel.getPeople().identify(uid);

                CountryModel countryModel = ((AppPreferences) prefs).getSelectedCountry();
                String currencyCode = countryModel != null ? countryModel.getCurrencyCode() : null;
                String instanceId = ((AppPreferences) prefs).instanceId();

                JSONObject data = new JSONObject();
                // org.json drops a key whose value is null, so Currency is absent when no country
                // is selected, as are gps_adid, gpsAdid, Onesignalid or koId when their field is
                // null.
                data.put("Currency", currencyCode);
                data.put("Build", "ANDROID");
                data.put("instance_id", instanceId);
                // The same uid is stored under both Uid and uid, and adid under both gps_adid and
                // gpsAdid.
                data.put("Uid", uid);
                data.put("uid", uid);
                data.put("gps_adid", this.adid);
                data.put("Onesignalid", this.oneSignalId);
                data.put("gpsAdid", this.adid);
                data.put("koId", this.analyticsId);
                mixpanel.getPeople().set(data);
            }

        } catch (Exception e2) {
            AnalyticsLogger.logError(new Object[0]);
        }

        return ignore;
    }
}
