/*
 * Serves two kinds of callback in one class: OneSignal notification opens and Play services Task
 * completions. callbackType, fixed at construction, chooses the branch in onComplete;
 * notificationOpened does not read it. Every branch that succeeds writes through the app's
 * AppPreferences shared preferences with apply, so writes are asynchronous.
 */
package app.di;

import com.galsabex.lastminuteflights.base.BaseApp;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import kotlin.jvm.internal.Intrinsics;
import logging.AnalyticsHolder;
import logging.AnalyticsLogger;
import prefs.AppPreferences;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Handles push-open events and stores fetched ids; callbackType 0 stores the instance id, any other value the pseudo id.
 */
public final class PushHandler implements OnCompleteListener, OneSignal.OSNotificationOpenedHandler {
    /**
     * Only 0 selects the instance-id branch; any other value, negative ones included, goes to
     * default.
     */
    public final int callbackType;
    public final BaseApp app;

    public PushHandler(BaseApp baseApp, int callbackType) {
        this.callbackType = callbackType;
        this.app = baseApp;
    }

    @Override // com.onesignal.OneSignal.OSNotificationOpenedHandler
    public final void notificationOpened(OSNotificationOpenedResult it) {
        int stable = BaseApp.stable;
        Intrinsics.checkNotNullParameter(this.app, "this$0");
        ((AppPreferences) this.app.getPreferences()).getSharedPreferences().edit().putString("notif_label", "push").apply();
        AnalyticsLogger analyticsLogger = AnalyticsHolder.logger;
        analyticsLogger.getClass();
        AnalyticsLogger.logDebug(new Object[0]);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task it) {
        String pseudoId;
        String instanceId;
        int type = this.callbackType;
        BaseApp app = this.app;
        switch (type) {
            case 0:
                int instanceStable = BaseApp.stable;
                Intrinsics.checkNotNullParameter(app, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // A failed task logs an error and returns without writing, so previously stored
                // ids stay as they were.
                if (!it.isSuccessful()) {
                    AnalyticsLogger failureLogger = AnalyticsHolder.logger;
                    failureLogger.getClass();
                    AnalyticsLogger.logError(new Object[0]);
                    return;
                }
                // getResult is reached only after isSuccessful, since Task.getResult throws on a
                // failed task.
                String result = (String) it.getResult();
                // A null result becomes "", so a successful task always writes both "instanceid"
                // and "user_id" with the same value, possibly empty.
                if (result == null) {
                    instanceId = "";
                } else {
                    instanceId = result;
                }
                ((AppPreferences) app.getPreferences()).getSharedPreferences().edit().putString("instanceid", instanceId).apply();
                ((AppPreferences) app.getPreferences()).getSharedPreferences().edit().putString("user_id", instanceId).apply();
                AnalyticsLogger successLogger = AnalyticsHolder.logger;
                "INSTANCE_ID = ".concat(instanceId);
                successLogger.getClass();
                AnalyticsLogger.logDebug(new Object[0]);
                return;
            // Same flow for the pseudo id, but only the "pseudoId" key is written.
            default:
                int pseudoStable = BaseApp.stable;
                Intrinsics.checkNotNullParameter(app, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                if (!it.isSuccessful()) {
                    AnalyticsLogger pseudoFailureLogger = AnalyticsHolder.logger;
                    pseudoFailureLogger.getClass();
                    AnalyticsLogger.logError(new Object[0]);
                    return;
                }
                String pseudoResult = (String) it.getResult();
                // A null result is stored as "", overwriting any earlier pseudo id.
                if (pseudoResult == null) {
                    pseudoId = "";
                } else {
                    pseudoId = pseudoResult;
                }
                ((AppPreferences) app.getPreferences()).getSharedPreferences().edit().putString("pseudoId", pseudoId).apply();
                AnalyticsLogger pseudoLogger = AnalyticsHolder.logger;
                "PSEUDOID = ".concat(pseudoId);
                pseudoLogger.getClass();
                AnalyticsLogger.logDebug(new Object[0]);
                return;
        }
    }
}
