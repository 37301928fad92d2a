/*
 * Asks the view model's repository for a browser URL and routes the reply into
 * HomeAdsResultCallback mode 0.
 */
package app.flights.ui

import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel

class BrowserUrlRequest(private val viewModel: HomeViewModel, private val url: String) {
    suspend fun run() {
        viewModel.retrofitRepository.getUrlForBrowser(url, HomeAdsResultCallback(viewModel, 0))
    }
}
