/*
 * Reacts to the Play Install Referrer connection. When the referrer is available, it logs the
 * referrer URL, parses its utm fields, classifies the source through MainViewModel.classifySource
 * and saves the result under "organic". It then starts a background job that requests the country
 * list and sets "isfirstopen". When openCount() reports -1, it also builds a device identifier and
 * sends an add-user request, whose outcome DeviceIdCallback handles. The activity's
 * referrerClient, preferences and viewModel must be ready when setup finishes.
 * FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE are only logged, and other codes are ignored.
 */
package app.main.jobs

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import android.media.MediaDrm
import androidx.lifecycle.viewModelScope
import callbacks.RepositoryCallback
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.galsabex.lastminuteflights.model.DeviceIdData
import com.galsabex.lastminuteflights.ui.main.MainActivity
import com.galsabex.lastminuteflights.ui.main.MainViewModel
import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AnalyticsHolder
import logging.AnalyticsLogger
import prefs.AppPreferences
import app.user.repository.AuthRepository
import app.user.model.AddUserRequest
import java.util.UUID

class InstallReferrerListener(private val activity: MainActivity) :
    InstallReferrerStateListener {

    /**
     * Only logs; nothing here reconnects the client.
     */
    override fun onInstallReferrerServiceDisconnected() {
        AnalyticsLogger.log()
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {

                    // An exception here or in any later step lands in the catch at the end of this
                    // branch, skipping every step after it.
                    val url = activity.referrerClient.installReferrer.installReferrer
                    FirebaseAnalytics.getInstance(activity)
                        .logEvent("referral_URL", bundleOf("text" to url))

                    // referrer is a query string: key=value pairs joined by '&'
                    val params = url.split("&").mapNotNull {
                        // Pairs that do not split into exactly two parts are dropped, so
                        // "utm_source=google&flag&a=b=c" keeps only utm_source; values are not
                        // URL-decoded, and for a repeated key toMap keeps the last one.
                        it.split("=").let { p ->
                            if (p.size == 2) p[0] to p[1] else null
                        }
                    }.toMap()

                    // Missing keys become empty strings; classifySource also receives the raw url.
                    val utm_source = params["utm_source"] ?: ""
                    val utm_medium = params["utm_medium"] ?: ""
                    val source = MainViewModel.classifySource(
                        utm_source,
                        utm_medium,
                        url
                    )

                    AnalyticsLogger.log()

                    // The classified source is both logged and saved under "organic"; apply writes
                    // it asynchronously.
                    FirebaseAnalytics.getInstance(activity)
                        .logEvent("referral_source", bundleOf("source" to source))

                    (activity.preferences as AppPreferences)
                        .sharedPreferences
                        .edit()
                        .putString("organic", source)
                        .apply()

                    val model = activity.viewModel
                    // Runs on the IO dispatcher in viewModelScope, so it is cancelled with the
                    // view model; errors inside go to logError rather than to the outer catch.
                    model.viewModelScope.launch(Dispatchers.IO) {
                        try {
                            val prefs = model.preferences as AppPreferences

                            AnalyticsLogger.log()

                            // The country request runs on model.scope, separate from this IO job,
                            // and RepositoryCallback(model, 1) receives its result.
                            model.scope.launch {

                                model.repository.getAllCountries(
                                    "api/v1/country/list",
                                    RepositoryCallback(model, 1)
                                )
                            }

                            // isfirstopen only moves from false to true here, so once set it stays
                            // set.
                            if (prefs.sharedPreferences
                                    .getBoolean("isfirstopen", false)
                                    .not()
                            ) {

                                prefs.sharedPreferences
                                    .edit()
                                    .putBoolean("isfirstopen", true)
                                    .apply()
                            }
                        } catch (e: Exception) {
                            AnalyticsLogger.logError()
                        }

                    }
                    // Only an openCount() of -1 triggers the add-user request; any other count
                    // skips it.
                    if ((activity.preferences as AppPreferences).openCount() == -1) {

                        // Builds the identifier with the same priority as
                        // DeviceIdCallback.onError: advertising id, then stored user_id, then the
                        // DRM device id.
                        model.scope.launch {
                            val application = model.application
                            val advertisingId = try {
                                AdvertisingIdClient.getAdvertisingIdInfo(application).id ?: ""
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ""
                            }
                            val prefs = model.preferences as AppPreferences

                            val deviceIdData = if (advertisingId.isNotEmpty()) {
                                DeviceIdData(advertisingId, "gps_adid")
                            } else if ((prefs.sharedPreferences.getString("user_id", "") ?: "").isNotEmpty()) {
                                DeviceIdData(prefs.sharedPreferences.getString("user_id", "") ?: "", "cst_id")
                            } else {
                                // Widevine DRM scheme UUID
                                val uuid = UUID(-1301668207276963122L, -6645017420763422227L)
                                var uniqueId: String? = null
                                // If constructing MediaDrm or reading the property throws,
                                // uniqueId stays null and the request goes out with type "uuid"
                                // and a null id.
                                try {
                                    val mediaDrm = MediaDrm(uuid)
                                    try {
                                        uniqueId = mediaDrm.getPropertyByteArray("deviceUniqueId").contentToString()
                                    } finally {
                                        mediaDrm.release()
                                    }
                                } catch (e: Exception) {
                                }
                                DeviceIdData(uniqueId, "uuid")
                            }

                            // The launch sources "push" and "local" pass through unchanged; any
                            // other value is replaced by the stored source name.
                            val requestBodyGson = AddUserRequest(
                                deviceIdData.deviceId,
                                deviceIdData.deviceIdType,
                                prefs.sharedPreferences.getString("app_id", "") ?: "",
                                prefs.instanceId(),
                                when (prefs.getLaunchSource()) {
                                    "push" -> "push"
                                    "local" -> "local"
                                    else -> prefs.getSourceName()
                                }
                            )

                            Gson().toJson(requestBodyGson)

                            AnalyticsHolder.logger.logEvent("ADD_USER")
                            AnalyticsLogger.flush()
                            AnalyticsHolder.logger.logEvent("ADD_USER")
                            "INSTANCE_ID = ${prefs.instanceId()}"
                            AnalyticsLogger.flush()

                            // This is the first attempt; DeviceIdCallback retries on error using
                            // model.counter and forwards deviceIdData on success.
                            AuthRepository(application).addUser(
                                requestBodyGson,
                                DeviceIdCallback(model, deviceIdData)
                            )
                        }
                    }

                    AnalyticsLogger.flush()
                    AnalyticsLogger.flush()

                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

            // Logged only, so no source is saved and no add-user request is sent.
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                AnalyticsLogger.log()


            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                AnalyticsLogger.log()

            }
        }
    }

}
