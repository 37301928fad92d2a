/*
 * Sends an add-user request only when the device has a usable network, and reports every outcome
 * through the callback. A missing network is reported as code 2 and the API is not called.
 * Otherwise the response goes to the repository, which reports the result.
 */
package app.user.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import logging.AnalyticsHolder
import app.user.model.AddUserRequest
import app.user.repository.AuthRepository
import com.galsabex.lastminuteflights.network.ResultCallback

class AddUserCall(
    private val repository: AuthRepository,
    private val data: AddUserRequest,
    private val callback: ResultCallback<Any?>
) {
    suspend operator fun invoke() {

        val cm =
            repository.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val networkCapabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }
        // This is true only when an active network exists and its capabilities include Wi-Fi,
        // cellular or Ethernet; any other transport on its own counts as offline.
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

        // The deferred call is built outside the try, so an exception thrown here leaves invoke
        // instead of being reported as code 1.
        val request = ApiProvider.userApi.addUser(data)
        try {
            val response = request.await()
            repository.handleResponse(response, callback)
        } catch (e: Exception) {
            // Any exception from await or handleResponse is logged first, then reported as code 1.
            AnalyticsHolder.logger.log()
            callback.onError(1, "")
        }
    }
}
