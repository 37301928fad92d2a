/*
 * Runs the startup refresh: a background job requests the country list and sets "isfirstopen",
 * then trackAppOpen and loadRegions run on the model. The job is not awaited, so the function can
 * return once trackAppOpen and loadRegions finish, before the country request starts.
 */
package app.main.jobs

import androidx.lifecycle.viewModelScope
import callbacks.RepositoryCallback
import com.galsabex.lastminuteflights.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AnalyticsLogger
import prefs.AppPreferences

suspend fun refreshModelCoroutine(model: MainViewModel) {

    withContext(Dispatchers.IO) {

        try {
            // This job is launched in viewModelScope, not in the withContext scope, so withContext
            // does not wait for it; failures inside go to logError.
            model.viewModelScope.launch(Dispatchers.IO) {
                try {
                    val prefs = model.preferences as AppPreferences

                    AnalyticsLogger.log()

                    model.scope.launch {

                        model.repository.getAllCountries(
                            "api/v1/country/list",
                            RepositoryCallback(model, 1)
                        )
                    }

                    if (prefs.sharedPreferences
                            .getBoolean("isfirstopen", false)
                            .not()
                    ) {

                        prefs.sharedPreferences
                            .edit()
                            .putBoolean("isfirstopen", true)
                            .apply()
                    }
                } catch (e: Exception) {
                    AnalyticsLogger.logError()
                }

            }
            model.trackAppOpen()
            model.loadRegions()
        } catch (e: Exception) {
            AnalyticsLogger.logError()
        }
    }

}
