/*
 * Fetches an ads session id from sessionUrl, passing a HomeAdsResultCallback built with 2.
 */
package app.flights.ui

import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel

suspend fun HomeViewModel.sessionIdFetchCoroutine(key: String, sessionUrl: String) {
    retrofitRepository.getAdsSessionId(key, sessionUrl, HomeAdsResultCallback(this, 2))
}
