/*
 * Sends a login request with the AnalyticsEvent body once a connectivity check passes, and reports
 * the outcome through the callback. If the check fails, the callback gets code 2 and no request is
 * made. Otherwise the awaited response goes to the repository's shared handler.
 */
package app.user.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import logging.AnalyticsHolder
import app.user.model.AnalyticsEvent
import app.user.repository.AuthRepository
import com.galsabex.lastminuteflights.network.ResultCallback

class LoginCall(
    private val repository: AuthRepository,
    private val data: AnalyticsEvent,
    private val callback: ResultCallback<Any?>
) {
    suspend operator fun invoke() {

        val cm =
            repository.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val networkCapabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }
        // A network counts only if its capabilities list Wi-Fi, cellular or Ethernet; an active
        // network whose capabilities are null is treated as offline.
        val isConnected  = activeNetwork != null && (networkCapabilities != null && (networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        )))
        val connectivityStatus = isConnected
        if (!connectivityStatus) {
            callback.onError(2, "")
						return
        }

        // Creating the request sits outside the try block, so a failure at this point is not
        // turned into error code 1.
        val request = ApiProvider.userApi.login(data)
        try {
            val response = request.await()
            repository.handleResponse(response, callback)
        } catch (e: Exception) {
            // Failures while awaiting or handling the response are logged, then reported as code 1.
            AnalyticsHolder.logger.log()
            callback.onError(1, "")
        }
    }
}
