/*
 * Suspends for four seconds, then raises the view model's ads retry count and calls loadAds again.
 */
package app.flights.ui

import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel
import kotlinx.coroutines.delay

class DelayedRetry(private val viewModel: HomeViewModel) {
    suspend fun run() {
        delay(4000)
        viewModel.adsRetryCount += 1
        viewModel.loadAds()
    }
}
