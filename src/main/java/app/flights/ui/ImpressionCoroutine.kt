/*
 * Requests the impression URL through the repository, passing a HomeAdsResultCallback built with
 * 3.
 */
package app.flights.ui

import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel

suspend fun HomeViewModel.impressionCoroutine(url: String) {
    retrofitRepository.getImpression(url,
        HomeAdsResultCallback(this, 3)
    )
}
