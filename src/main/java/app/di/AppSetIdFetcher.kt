/*
 * Asks Google Play services for the App Set ID and suspends until the request finishes. On success
 * it calls the analytics logger and stores the ID under "app_id" in the app's shared preferences.
 */
package app.di

import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.TaskExecutors
import com.galsabex.lastminuteflights.base.BaseApp
import logging.AnalyticsHolder
import logging.AnalyticsLogger
import prefs.AppPreferences
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AppSetIdFetcher(private val app: BaseApp) {

    suspend fun fetch() {
        val future = AppSet.getClient(
            app
        ).appSetIdInfo
        // The success listener runs on the main thread; a failure resumes with null, so nothing is
        // logged or stored and the caller sees no exception.
        val appSetId = suspendCoroutine<AppSetIdInfo?> { cont ->
            future.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { result ->
                cont.resume(result)
            }
            future.addOnFailureListener {
                cont.resume(null)
            }
        }
        if (appSetId != null) {
            AnalyticsHolder.logger.tag("AppSetID")
            AnalyticsLogger.log()
            (app.preferences as AppPreferences).sharedPreferences.edit()
                .putString("app_id", appSetId.id).apply()
        }
    }
}
