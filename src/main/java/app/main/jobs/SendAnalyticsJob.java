package app.main.jobs;

import ab.h_2;
import gb.c_2;
import ua.o_2;
import v3.j_2;
import ya.g_2;
import za.a;

import com.galsabex.lastminuteflights.model.CountryModel;
import com.galsabex.lastminuteflights.ui.main.MainViewModel;

import analytics.AnalyticsSession;

import prefs.AppPreferences;
import prefs.Preferences;

import logging.AnalyticsLogger;

import org.json.JSONObject;

/**
 * Sends the full payload: uid, instance id, currency, and the advertising, push and analytics ids
 * given at construction.
 */
public final class SendAnalyticsJob extends h_2 implements c_2 {

    public final String adid;
    public final String oneSignalId;
    public final String analyticsId;
    public final MainViewModel viewModel;

    public SendAnalyticsJob(MainViewModel mainViewModel, String adid, String oneSignalId, String analyticsId,
                            g_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.adid = adid;
        this.oneSignalId = oneSignalId;
        this.analyticsId = analyticsId;
    }

    @Override
    public final g_2 create(Object obj, g_2 continuation) {
        return new SendAnalyticsJob(this.viewModel, this.adid, this.oneSignalId, this.analyticsId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This returns what invokeSuspend returns, where the other jobs return unit.
        return ((SendAnalyticsJob) create(obj, (g_2) obj2)).invokeSuspend(o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o_2 ignore = o_2.a;
        MainViewModel mainViewModel = this.viewModel;
        a trampoline = a.COROUTINE_SUSPENDED;
        j_2.Q(result);

        try {
            Preferences prefs = mainViewModel.preferences;
            AnalyticsSession analyticsSession = mainViewModel.analytics;
            // A null uid becomes "null" through valueOf, which passes the empty check below.
            String uid = String.valueOf(((AppPreferences) prefs).getUid());

            if (uid.length() == 0) {
                AnalyticsLogger.logWarning(new Object[0]);

                return ignore;

            } else {
                analyticsSession.setUid(uid);
                analyticsSession.tracker.setUid(uid);

                CountryModel countryModel = ((AppPreferences) prefs).getCountryModel();
                // Currency is null when no country is stored, and JSONObject.put with null drops
                // the key.
                String currencyCode = countryModel != null ? countryModel.getCurrencyCode() : null;
                String instanceId = ((AppPreferences) prefs).getInstanceId();

                JSONObject data = new JSONObject();
                data.put("Currency", currencyCode);
                data.put("Build", "ANDROID");
                data.put("instance_id", instanceId);
                data.put("Uid", uid);
                // Uid and uid, and gps_adid and gpsAdid, carry the same values under two key
                // spellings.
                data.put("uid", uid);
                data.put("gps_adid", this.adid);
                data.put("Onesignalid", this.oneSignalId);
                data.put("gpsAdid", this.adid);
                data.put("koId", this.analyticsId);
                analyticsSession.tracker.send(data);
            }

        } catch (Exception e2) {
            // Any failure, including JSON errors, is logged and swallowed; the job still returns
            // unit.
            AnalyticsLogger.logError(new Object[0]);
        }

        return ignore;
    }
}
