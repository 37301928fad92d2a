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
import analytics.AnalyticsTracker;

import prefs.AppPreferences;
import prefs.Preferences;

import logging.AnalyticsLogger;

import org.json.JSONObject;

/**
 * Sends only currency, build and instance id; the uid is set on the session but not put in the
 * payload.
 */
public final class SendBasicAnalyticsJob extends h_2 implements c_2 {

    public final MainViewModel viewModel;

    public SendBasicAnalyticsJob(MainViewModel mainViewModel, g_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final g_2 create(Object obj, g_2 continuation) {
        return new SendBasicAnalyticsJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendBasicAnalyticsJob) create(obj, (g_2) obj2)).invokeSuspend(o_2.a);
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
            String uid = String.valueOf(((AppPreferences) prefs).getUid());

            // An empty uid logs a warning and sends nothing.
            if (uid.length() == 0) {
                AnalyticsLogger.logWarning(new Object[0]);

                return ignore;

            } else {
                CountryModel countryModel = ((AppPreferences) prefs).getCountryModel();
                String currencyCode = countryModel != null ? countryModel.getCurrencyCode() : null;
                String instanceId = ((AppPreferences) prefs).getInstanceId();
                
                analyticsSession.setUid(uid);
                AnalyticsTracker analyticsTracker = analyticsSession.tracker;
                analyticsTracker.setUid(uid);

                JSONObject data = new JSONObject();
                data.put("Currency", currencyCode);
                data.put("Build", "ANDROID");
                data.put("instance_id", instanceId);
                analyticsTracker.send(data);

                // Reached only when send returns without throwing.
                AnalyticsLogger.logInfo(new Object[0]);
            }

        } catch (Exception e2) {
            // Failures are logged and swallowed, so the caller always gets unit.
            AnalyticsLogger.logError(new Object[0]);
        }

        return ignore;
    }
}
