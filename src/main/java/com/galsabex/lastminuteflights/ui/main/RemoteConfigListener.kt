package com.galsabex.lastminuteflights.ui.main

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import logging.AnalyticsLogger

/**
 * Result of MainActivity's remote-config fetchAndActivate: logs whether new values were
 * activated, or the failure; when the value "force_update" is true, this version must update and
 * the force-update sheet is shown over the activity.
 */
class RemoteConfigListener(
    private val remoteConfig: FirebaseRemoteConfig,
    private val activity: MainActivity,
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            AnalyticsLogger.logDebug("Config params updated", task.result)
            if (remoteConfig.getBoolean("force_update")) {
                ForceUpdateBottomSheet().show(activity.supportFragmentManager, "force_update")
            }
        } else {
            AnalyticsLogger.logError("Config fetch failed")
        }
    }
}
