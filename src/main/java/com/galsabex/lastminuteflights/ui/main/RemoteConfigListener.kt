package com.galsabex.lastminuteflights.ui.main

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import logging.AnalyticsLogger

/**
 * Result of MainActivity's remote-config fetchAndActivate: logs whether new values were
 * activated, or the failure. The app reads no remote value.
 */
class RemoteConfigListener(
    private val remoteConfig: FirebaseRemoteConfig,
    private val activity: MainActivity,
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            AnalyticsLogger.logDebug("Config params updated", task.result)
        } else {
            AnalyticsLogger.logError("Config fetch failed")
        }
    }
}
