/*
 * Suspends the calling coroutine for four seconds, then has the view model run ensureSession.
 */
package app.flights.ui

import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel
import kotlinx.coroutines.delay

class DelayedRefresh(private val viewModel: HomeViewModel) {
    suspend fun run() {
        delay(4000)
        viewModel.ensureSession()
    }
}
