/*
 * Declares the login and add-user POST endpoints; each sends its argument as the body and returns
 * a Deferred response that callers await.
 */
package app.user.api

import app.user.model.AddUserRequest
import app.user.model.AnalyticsEvent
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApi {
    @POST("users/session/")
    fun login(@Body data: AnalyticsEvent): Deferred<Response<Any>>

    @POST("users/add/")
    fun addUser(@Body data: AddUserRequest): Deferred<Response<Any>>
}
