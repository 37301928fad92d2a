/*
 * Handles the result of an add-user request: on success it hands the payload to SendDeviceIdJob on
 * the main dispatcher, and on failure it retries the request after a short pause. The retry count
 * lives in the shared model.counter, so each new DeviceIdCallback made for a retry sees the same
 * count. Once the count reaches 3, retries stop and MarkReadyJob runs instead. Each retry rebuilds
 * the device identifier and the request body from scratch rather than reusing deviceData.
 */
package app.main.jobs

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import android.media.MediaDrm
import com.google.gson.Gson
import com.galsabex.lastminuteflights.model.DeviceIdData
import com.galsabex.lastminuteflights.network.ResultCallback
import com.galsabex.lastminuteflights.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AnalyticsHolder
import logging.AnalyticsLogger
import prefs.AppPreferences
import app.user.repository.AuthRepository
import app.user.model.AddUserRequest
import java.util.UUID

/**
 * deviceData is the identifier sent with the request this callback answers; only onSuccess reads
 * it, passing it on to SendDeviceIdJob.
 */
class DeviceIdCallback(
    private val model: MainViewModel,
    private val deviceData: DeviceIdData
) : ResultCallback<Any?> {

    override fun onError(code: Int, errorMessage: String) {
        model.scope.launch {
            AnalyticsHolder
                .logger
                .logEvent("ADD_USER")

            AnalyticsLogger.flush()

            // The count is checked before it is incremented, so if it starts at 0 the request is
            // retried at counts 0, 1 and 2, three times, before MarkReadyJob ends the flow.
            if (model.counter >= 3) {
                withContext(Dispatchers.Main) {
                    (MarkReadyJob(model, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                }
                return@launch
            }

            // The 500 ms pause spaces consecutive attempts apart.
            delay(500)
            model.counter++

            // retry the add-user request
            model.scope.launch {
                val application = model.application
                // getAdvertisingIdInfo can throw; that failure, like a null id, becomes an empty
                // string so the next fallback is tried.
                val advertisingId = try {
                    AdvertisingIdClient.getAdvertisingIdInfo(application).id ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                val prefs = model.preferences as AppPreferences

                // Identifier priority is advertising id, then stored user_id, then the DRM device
                // id; an empty advertising id with user_id "abc" yields DeviceIdData("abc",
                // "cst_id").
                val data = if (advertisingId.isNotEmpty()) {
                    DeviceIdData(advertisingId, "gps_adid")
                } else if ((prefs.sharedPreferences.getString("user_id", "") ?: "").isNotEmpty()) {
                    DeviceIdData(prefs.sharedPreferences.getString("user_id", "") ?: "", "cst_id")
                } else {
                    // Widevine DRM scheme UUID
                    val uuid = UUID(-1301668207276963122L, -6645017420763422227L)
                    var uniqueId: String? = null
                    try {
                        val mediaDrm = MediaDrm(uuid)
                        try {
                            // contentToString renders the bytes as a bracketed list such as "[1,
                            // 2, 3]"; release sits in finally so the MediaDrm is freed even if the
                            // read fails, and any exception leaves uniqueId null.
                            uniqueId = mediaDrm.getPropertyByteArray("deviceUniqueId").contentToString()
                        } finally {
                            mediaDrm.release()
                        }
                    } catch (e: Exception) {
                    }
                    DeviceIdData(uniqueId, "uuid")
                }

                val requestBodyGson = AddUserRequest(
                    data.deviceId,
                    data.deviceIdType,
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

                // A fresh DeviceIdCallback handles this attempt, so another failure re-enters
                // onError and the shared counter check.
                AuthRepository(application).addUser(
                    requestBodyGson,
                    DeviceIdCallback(model, data)
                )
            }

        }
    }

    /**
     * The payload and the identifier from the successful request go to SendDeviceIdJob on the main
     * dispatcher.
     */
    override fun onSuccess(payload: Any?) {
        model.scope.launch(Dispatchers.Main) {
            (SendDeviceIdJob(payload, model, deviceData, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
