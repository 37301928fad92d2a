/*
 * Waits four seconds, increments unusedCounterU, then calls ensureSession.
 */
package app.flights.ui

import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel
import kotlinx.coroutines.delay

suspend fun HomeViewModel.delayedRefreshCoroutine() {
    delay(4000)
    unusedCounterU++
    ensureSession()
}
