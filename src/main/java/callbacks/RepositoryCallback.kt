package callbacks

import app.main.jobs.saveCountriesCoroutine
import com.galsabex.lastminuteflights.network.ResultCallback
import com.galsabex.lastminuteflights.ui.main.MainViewModel
import kotlinx.coroutines.launch
import logging.AnalyticsLogger

/**
 * Receives the country list for MainViewModel (mode 1, the one the callers use): a success saves
 * the countries and runs country detection in the model's scope; an error is only logged.
 */
class RepositoryCallback(private val model: MainViewModel, private val mode: Int) : ResultCallback<Any?> {

    override fun onSuccess(payload: Any?) {
        model.scope.launch {
            saveCountriesCoroutine(payload, model)
        }
    }

    override fun onError(code: Int, errorMessage: String) {
        AnalyticsLogger.logError(code, errorMessage)
    }
}
