/*
 * Wraps each ApiService call in the same sequence: a 60-second timeout, a check that the active
 * network has a Wi-Fi, cellular or Ethernet transport, the awaited request, and a shared handler
 * that turns the Retrofit Response into a ResultCallback call. That handler first stores any
 * cluster value found in set-cookie headers in Preferences, then decides between success and
 * error. Callers see three kinds of error code: 2 for no usable network, 1 for an exception or a
 * missing body, and otherwise the HTTP status with a message taken from the error body.
 * searchPlaces alone returns data directly, by collecting what getFlightDestination hands its
 * callback.
 */
package com.galsabex.lastminuteflights.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.galsabex.lastminuteflights.model.AdInputData
import com.galsabex.lastminuteflights.model.AdsResponse
import com.galsabex.lastminuteflights.model.BrowserResponse
import com.galsabex.lastminuteflights.model.CmpAdInputData
import com.galsabex.lastminuteflights.model.CmpAdsData
import com.galsabex.lastminuteflights.model.CountryModel
import com.galsabex.lastminuteflights.model.EventData
import com.galsabex.lastminuteflights.model.PlaceResponse
import com.galsabex.lastminuteflights.model.SessionResponse
import com.galsabex.lastminuteflights.ui.flightplace.DestResult
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject
import retrofit2.Response
import prefs.Preferences
import timber.log.Timber

/**
 * Keeps no mutable state of its own; each request fetches the connectivity service from
 * application anew, and the only lasting effect besides the callback is the cluster key written to
 * preferences.
 */
class RetrofitRepository(
    val application: Application,
    val retrofitService: ApiService,
    val preferences: Preferences
) {

    /**
     * Normally calls the callback once per response, but if onSuccess or onError itself throws,
     * the catch blocks below add an onError(1, "") call after it. The header scan runs before the
     * status check, so a cluster cookie is saved even from an error response.
     */
    private fun <T> onResponseStatusReceived(
        response: Response<T>,
        callback: ResultCallback<T>
    ) {
        Timber.d(response.toString())

        // Persist the cluster value handed out through the set-cookie header
        for (item in response.headers()) {
            Timber.d("\n ${item.first}")
            // Header names are case-insensitive: "Set-Cookie", "Set-cookie" and "set-cookie" are read.
            if (item.first.equals("set-cookie", ignoreCase = true)) {
                val cookies = item.second
                // This check only skips splitting set-cookie values that cannot contain a match.
                if (cookies.contains("cluster")) {
                    // For a value such as "cluster=eu2; Path=/", splitting on semicolons gives
                    // "cluster=eu2" and " Path=/"; only the first contains cluster, and removing
                    // "cluster=" leaves "eu2" to store. Each matching piece is written in turn, so
                    // the last one in the last matching header wins.
                    for (cookie in cookies.split(";")) {
                        if (cookie.contains("cluster")) {
                            val cluster = cookie.replace("cluster=", "")
                            preferences.put("cluster", cluster)
                        }
                    }
                }
            }
        }

        if (response.isSuccessful) {
            try {
                Timber.d("\n onSuccess: ${response.body()}")
                // Retrofit gives a null body for a successful response with no content, such as
                // 204; the !! then throws, and the catch reports code 1 instead of success.
                callback.onSuccess(response.body()!!)
            } catch (e: Exception) {
                val excMsg = e.message
                Timber.d("\n exc: $excMsg")
                callback.onError(1, "")
            }
        } else {
            try {
                // Reading the error body can throw an IOException; that, like any failure in this
                // branch, falls to the outer catch and becomes code 1 with an empty message. A
                // missing error body becomes an empty string, which JSONObject rejects, so the
                // empty text is passed on.
                val desError = response.errorBody()?.string() ?: ""

                // Prefers the JSON message field, then error: {"message":"Seat sold out"} yields
                // "Seat sold out", {"error":"bad sid"} yields "bad sid", and an object with
                // neither, or text that is not a JSON object such as an HTML page, is passed
                // through whole.
                val mainError: String = try {
                    val jObjError = JSONObject(desError)
                    if (jObjError.has("message"))
                        jObjError.getString("message")
                    else if (jObjError.has("error"))
                        jObjError.getString("error")
                    else
                        desError
                } catch (exception: java.lang.Exception) {
                    exception.printStackTrace()
                    Timber.d("\n Cant decode error: $desError")
                    desError
                }
                // The HTTP status, for example 404 or 500, becomes the code, which keeps it apart
                // from the 1 and 2 this class uses for its own failures.
                callback.onError(response.code(), mainError)
            } catch (e: Exception) {
                val excMsg = e.message
                Timber.d("\n exc: $excMsg")
                e.printStackTrace()
                callback.onError(1, "")
            }
        }
    }

    // Each request below yields null only when it failed without an exception message
    suspend fun callEventAPI(url: String, data: EventData, callback: ResultCallback<Any>) {
        // The 60000 ms limit covers the connectivity check, the request and the response handling,
        // including the callback itself, since all of them run inside this block.
        val response = withTimeout(60000) {
            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork: Network? = connectivityManager.activeNetwork
            val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

            // A network counts as usable only when its capabilities list one of these three
            // transports; a network listing none of them fails the check, and nothing here
            // confirms that the network actually reaches the server.
            val isConnected = activeNetwork != null && networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

            if (!isConnected) {
                callback.onError(2, "")
                // Returning Unit rather than null keeps the null check after the block from adding
                // a second error after code 2.
                return@withTimeout Unit
            }

            try {
                // Failures that produce no Response at all, such as a dropped connection, surface
                // as exceptions here rather than reaching the shared handler.
                val response = retrofitService.eventUrl(url, data).await()
                onResponseStatusReceived(response, callback)
            } catch (e: Exception) {
                // A cancelled caller gets no callback; a timeout is still reported as code 1.
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                val errMsg = e.message
                Timber.d("\n exc: $errMsg")
                // With a message present, let yields the callback's Unit as the block's value; a
                // null message skips the callback and makes the block yield null.
                errMsg?.let {
                    callback.onError(1, "")
                }
            }
        }

        // Reached only through a message-less exception, which is reported as code 1 like any
        // other exception.
        if (response == null) {
            callback.onError(1, "")
            return
        }
    }

    /**
     * Same steps as callEventAPI, with the session id, ad input and country code handed to
     * ApiService.getAdsList unchanged and the AdsResponse body delivered to the callback as is.
     */
    suspend fun getAdsList(
        sid: String,
        inputData: AdInputData,
        countryCode: String,
        callback: ResultCallback<AdsResponse>
    ) {
        val response = withTimeout(60000) {
            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork: Network? = connectivityManager.activeNetwork
            val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

            val isConnected = activeNetwork != null && networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

            if (!isConnected) {
                callback.onError(2, "")
                return@withTimeout Unit
            }

            try {
                val response = retrofitService.getAdsList(sid, inputData, countryCode).await()
                onResponseStatusReceived(response, callback)
            } catch (e: Exception) {
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                val errMsg = e.message
                Timber.d("\n exc: $errMsg")
                errMsg?.let {
                    callback.onError(1, "")
                }
            }
        }

        if (response == null) {
            callback.onError(1, "")
            return
        }
    }

    /**
     * label may be null and is passed to ApiService.getAdsSessionId unchanged; the SessionResponse
     * body reaches the callback through the shared handler.
     */
    suspend fun getAdsSessionId(
        label: String?,
        countryCode: String,
        callback: ResultCallback<SessionResponse>
    ) {

        val response = withTimeout(60000) {
            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork: Network? = connectivityManager.activeNetwork
            val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

            val isConnected = activeNetwork != null && networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

            if (!isConnected) {
                callback.onError(2, "")
                return@withTimeout Unit
            }

            try {
                val response = retrofitService.getAdsSessionId(label, countryCode).await()
                onResponseStatusReceived(response, callback)
            } catch (e: Exception) {
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                val errMsg = e.message
                Timber.d("\n exc: $errMsg")
                errMsg?.let {
                    callback.onError(1, "")
                }
            }
        }

        if (response == null) {
            callback.onError(1, "")
            return
        }
    }

    /**
     * The body arrives as a List<CountryModel>; an empty list still counts as success, while a
     * null body is reported as code 1 by the shared handler.
     */
    suspend fun getAllCountries(
        url: String,
        callback: ResultCallback<List<CountryModel>>
    ) {
        val response = withTimeout(60000) {
            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork: Network? = connectivityManager.activeNetwork
            val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

            val isConnected = activeNetwork != null && networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

            if (!isConnected) {
                callback.onError(2, "")
                return@withTimeout Unit
            }

            try {
                val response = retrofitService.getAllCountries(url).await()
                onResponseStatusReceived(response, callback)
            } catch (e: Exception) {
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                val errMsg = e.message
                Timber.d("\n exc: $errMsg")
                errMsg?.let {
                    callback.onError(1, "")
                }
            }
        }

        if (response == null) {
            callback.onError(1, "")
            return
        }
    }

    /**
     * Same steps as the other requests; the caller supplies the url and the CmpAdInputData, and
     * the CmpAdsData body is handed over as is.
     */
    suspend fun getCompareAdsList(
        url: String,
        adInputData: CmpAdInputData,
        callback: ResultCallback<CmpAdsData>
    ) {
        val response = withTimeout(60000) {
            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork: Network? = connectivityManager.activeNetwork
            val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

            val isConnected = activeNetwork != null && networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

            if (!isConnected) {
                callback.onError(2, "")
                return@withTimeout Unit
            }

            try {
                val response =
                    retrofitService.getCompareAdsList(url, adInputData).await()
                onResponseStatusReceived(response, callback)
            } catch (e: Exception) {
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                val errMsg = e.message
                Timber.d("\n exc: $errMsg")
                errMsg?.let {
                    callback.onError(1, "")
                }
            }
        }

        if (response == null) {
            callback.onError(1, "")
            return
        }
    }

    /**
     * Also used by searchPlaces, which relies on this call not returning until the callback has
     * run, because it reads the collected list right after the call.
     */
    suspend fun getFlightDestination(url: String, callback: ResultCallback<PlaceResponse>) {
        val response = withTimeout(60000) {
            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork: Network? = connectivityManager.activeNetwork
            val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

            val isConnected = activeNetwork != null && networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

            if (!isConnected) {
                callback.onError(2, "")
                return@withTimeout Unit
            }

            try {
                val response = retrofitService.getFlightDestination(url).await()
                onResponseStatusReceived(response, callback)
            } catch (e: Exception) {
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                val errMsg = e.message
                Timber.d("\n exc: $errMsg")
                errMsg?.let {
                    callback.onError(1, "")
                }
            }
        }

        if (response == null) {
            callback.onError(1, "")
            return
        }
    }

    /**
     * The string parameter is passed to ApiService.getImpression; the body is typed Any and never
     * inspected, so any successful status with a non-null body counts as success.
     */
    suspend fun getImpression(
        it: String,
        callback: ResultCallback<Any>
    ) {
        val response = withTimeout(60000) {
            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork: Network? = connectivityManager.activeNetwork
            // The lambda names its parameter network because an implicit it would shadow the
            // function's parameter, which is itself named it.
            val networkCapabilities = activeNetwork?.let { network -> connectivityManager.getNetworkCapabilities(network) }

            val isConnected = activeNetwork != null && networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

            if (!isConnected) {
                callback.onError(2, "")
                return@withTimeout Unit
            }

            try {
                val response = retrofitService.getImpression(it).await()
                onResponseStatusReceived(response, callback)
            } catch (e: java.lang.Exception) {
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                val errMsg = e.message
                Timber.d("\n exc: $errMsg")
                errMsg?.let {
                    callback.onError(1, "")
                }
            }
        }

        if (response == null) {
            callback.onError(1, "")
            return
        }
    }

    /**
     * Same steps as the other requests, delivering the BrowserResponse body to the callback.
     */
    suspend fun getUrlForBrowser(
        url: String,
        callback: ResultCallback<BrowserResponse>
    ) {
        val response = withTimeout(60000) {
            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork: Network? = connectivityManager.activeNetwork
            val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

            val isConnected = activeNetwork != null && networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

            if (!isConnected) {
                callback.onError(2, "")
                return@withTimeout Unit
            }

            try {
                val response = retrofitService.getUrlForBrowser(url).await()
                onResponseStatusReceived(response, callback)
            } catch (e: Exception) {
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                val errMsg = e.message
                Timber.d("\n exc: $errMsg")
                errMsg?.let {
                    callback.onError(1, "")
                }
            }
        }

        if (response == null) {
            callback.onError(1, "")
            return
        }
    }

    /**
     * The autocomplete's places through getFlightDestination; empty when that reports an error.
     */
    suspend fun searchPlaces(url: String): ArrayList<DestResult> {
        // Filled only from inside onSuccess; since getFlightDestination calls its callback before
        // returning, the list is complete by the time it is returned.
        val places = ArrayList<DestResult>()
        getFlightDestination(url, object : ResultCallback<PlaceResponse> {
            override fun onSuccess(payload: PlaceResponse) {
                // A null data field adds nothing, so a success without data gives the same empty
                // list as an error.
                places.addAll(payload.data ?: emptyList())
            }

            override fun onError(code: Int, errorMessage: String) {
                // Errors, including code 2 for no network and code 1 for exceptions, are only
                // logged, so the caller cannot tell them apart from a search with no results.
                Timber.d("\n searchPlaces: $code $errorMessage")
            }
        })
        return places
    }

}
