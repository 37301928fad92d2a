/*
 * Routes the success or error result of a network call by the mode fixed at construction: 0 for a
 * browser URL, 1 for ads, 2 for a session, and 3 or any other value to separate coroutines. The
 * ads and session branches share view-model state: the two retry counters, the session start time
 * and the ad LiveData. A successful session resets its counter and then calls loadAds, so ads load
 * after session setup. An ads 401 waits four seconds and asks for a session again.
 */
package app.flights.ui

import androidx.lifecycle.viewModelScope
import com.galsabex.lastminuteflights.model.AdsData
import com.galsabex.lastminuteflights.model.AdsResponse
import com.galsabex.lastminuteflights.model.SessionResponse
import com.galsabex.lastminuteflights.network.ResultCallback
import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import logging.AnalyticsHolder
import prefs.AppPreferences

/**
 * Both methods switch on mode, so one instance handles only one kind of request.
 */
class HomeAdsResultCallback(val viewModel: HomeViewModel, val mode: Int) : ResultCallback<Any?> {

    override fun onSuccess(response: Any?) {
        when (mode) {
            0 -> {
                // Runs on the main dispatcher in the view model's own scope property, not in the
                // viewModelScope that the retry branches use.
                viewModel.scope.launch((Dispatchers.Main)) {
                    (BrowserUrlCoroutine(response, viewModel, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
            1 -> {
                // Ads callback
                if (response is AdsResponse) {
                    val items = response.inlineItems
                    // Ads are published in ascending rank order, so ranks 3, 1, 2 become 1, 2, 3;
                    // a null list publishes null.
                    viewModel.adLoaderLiveData.value = items?.sortedWith(compareBy<AdsData> { it.rank })
                    AnalyticsHolder.logger.log()
                    // A null list and an empty list both count as no ads.
                    val shouldTrack = items.isNullOrEmpty()
                    if (shouldTrack) {
                        // Airport codes are cut to three characters, so "LHRX" becomes "LHR", and
                        // a missing flight or code gives an empty string.
                        val from = viewModel.currentFlight?.from?.airportCode?.take(3) ?: ""
                        val to = viewModel.currentFlight?.to?.airportCode?.take(3) ?: ""
                        val date = viewModel.currentFlight?.date?.startDate
                        HomeViewModel.trackAdsNotLoaded(viewModel, from, to, date, "No ads")
                    } else {
                        // Track the loaded ads with route, date and count
                        val from = viewModel.currentFlight?.from?.airportCode?.take(3) ?: ""
                        val to = viewModel.currentFlight?.to?.airportCode?.take(3) ?: ""
                        val date = viewModel.currentFlight?.date?.startDate
                        // The list is non-null here because isNullOrEmpty returned false for this
                        // branch.
                        val count = items!!.size
                        try {
                            val props = JSONObject()
                            props.put("Location", "$from-$to")
                            // A missing date is recorded as the text "null".
                            props.put("Date", date.toString())
                            props.put("Ads count", count)
                            viewModel.mixpanelApi.track("Ads loaded", props)
                        } catch (_: Exception) {
                            AnalyticsHolder.logger.logError()
                        }
                    }
                }
            }
            2 -> {
                // Session callback
                if (response is SessionResponse) {
                    val sid = response.sid
                    AnalyticsHolder.logger.log()
                    viewModel.sessionStartTime = System.currentTimeMillis()
                    val preferences = viewModel.preferences
                    // A null sid keeps any session id stored earlier, but session_time below is
                    // still overwritten.
                    if (sid != null) {
                        (preferences as AppPreferences).sharedPreferences.edit().putString("sessionid", sid).apply()
                    }
                    (preferences as AppPreferences).sharedPreferences.edit().putLong("session_time", viewModel.sessionStartTime).apply()
                    // Reset the session retry counter for the new session
                    viewModel.sessionRetryCount = 0
                    viewModel.loadAds()
                }
            }
            3 -> {
                viewModel.scope.launch((Dispatchers.Main)) {
                    (LogValueCoroutine(response, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
            else -> {
                viewModel.scope.launch((Dispatchers.Main)) {
                    (ConditionalSessionCoroutine(response, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
        }
    }

    override fun onError(code: Int, errorMessage: String) {
        when (mode) {
            0 -> {
                viewModel.scope.launch((Dispatchers.Main)) {
                    (ModelSearchCoroutine(viewModel, errorMessage, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
            1 -> {
                // Ads error
                AnalyticsHolder.logger.log()
                when {
                    // A 401 uses none of the ad retry budget: after four seconds it sets up the
                    // session again.
                    code == 401 -> {
                        viewModel.viewModelScope.launch {
                            delay(4000)
                            viewModel.ensureSession()
                        }
                    }

                    // The count is checked before the delayed increment, so counts 0, 1 and 2
                    // pass, which gives three retries for 429 or 445.
                    viewModel.adsRetryCount < 3 && (code == 429 || code == 445) -> {
                        viewModel.viewModelScope.launch {
                            delay(4000)
                            viewModel.adsRetryCount++
                            viewModel.loadAds()
                        }
                    }

                    else -> {
                        // Any other code, or a 429 or 445 once the count reaches 3, is tracked as
                        // an ads error for the route.
                        val origin = viewModel.currentFlight?.from?.airportCode?.take(3) ?: ""
                        val destination = viewModel.currentFlight?.to?.airportCode?.take(3) ?: ""
                        val date = viewModel.currentFlight?.date?.startDate
                        HomeViewModel.trackAdsNotLoaded(viewModel, origin, destination, date, "Error")
                    }
                }
            }
            2 -> {
                // Session error
                AnalyticsHolder.logger.log()
                with(viewModel) {
                    // Retry on 429/445 while fewer than three retries were made
                    if (sessionRetryCount < 3 && (code == 429 || code == 445)) {
                        viewModel.viewModelScope.launch {
                            delay(4000)
                            // This retry goes through ensureSessionConditional rather than
                            // ensureSession; other codes end with the log call above.
                            ensureSessionConditional()
                        }
                    }
                }
            }
            3 -> {
                // Only the error message is passed on here; the code is dropped.
                viewModel.scope.launch((Dispatchers.Main)) {
                    (LogMessageCoroutine(null, errorMessage) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
            else -> {
                viewModel.scope.launch((Dispatchers.Main)) {
                    (StartSessionCoroutine(null, errorMessage) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
        }
    }
}
