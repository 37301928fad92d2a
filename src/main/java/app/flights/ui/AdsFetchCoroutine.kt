/*
 * Requests the ads list from the repository, passing a HomeAdsResultCallback built from this view
 * model with 1.
 */
package app.flights.ui

import com.galsabex.lastminuteflights.model.AdInputData
import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel

suspend fun HomeViewModel.adsFetchCoroutine(key: String, adInput: AdInputData, token: String) {
    retrofitRepository.getAdsList(key, adInput, token, HomeAdsResultCallback(this, 1))
}
