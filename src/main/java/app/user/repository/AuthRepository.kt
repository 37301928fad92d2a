package app.user.repository

import android.app.Application
import app.user.api.AddUserCall
import app.user.api.ApiProvider
import app.user.api.LoginCall
import app.user.model.AddUserRequest
import app.user.model.AnalyticsEvent
import com.galsabex.lastminuteflights.network.ResultCallback
import org.json.JSONObject
import retrofit2.Response

/**
 * The user calls of the API server (users/add, users/session) through app/user/api. Outcomes
 * reach the callback as in RetrofitRepository: onError gets the HTTP status and the reply's
 * "message" or "error" text, 1 for an exception, 2 for no network.
 */
class AuthRepository(val application: Application) {

    init {
        ApiProvider.use(application)
    }

    suspend fun addUser(data: AddUserRequest, callback: ResultCallback<Any?>) =
        AddUserCall(this, data, callback)()

    suspend fun startSession(data: AnalyticsEvent, callback: ResultCallback<Any?>) =
        LoginCall(this, data, callback)()

    fun handleResponse(response: Response<Any>, callback: ResultCallback<Any?>) {
        if (response.isSuccessful) {
            callback.onSuccess(response.body())
            return
        }
        val error = response.errorBody()?.string() ?: ""
        val message = try {
            val json = JSONObject(error)
            if (json.has("message")) json.getString("message")
            else if (json.has("error")) json.getString("error")
            else error
        } catch (e: Exception) {
            error
        }
        callback.onError(response.code(), message)
    }
}
