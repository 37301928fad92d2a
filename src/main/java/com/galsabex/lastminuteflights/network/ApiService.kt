/*
 * Each method returns Deferred<Response<T>>, the only shape ApiCallAdapterFactory adapts. Calling
 * a method starts the request at once. The caller awaits the Deferred and checks the status
 * itself, because error replies complete it too.
 */
package com.galsabex.lastminuteflights.network

import com.galsabex.lastminuteflights.model.AdInputData
import com.galsabex.lastminuteflights.model.AdsResponse
import com.galsabex.lastminuteflights.model.BrowserResponse
import com.galsabex.lastminuteflights.model.CmpAdInputData
import com.galsabex.lastminuteflights.model.CmpAdsData
import com.galsabex.lastminuteflights.model.CountryModel
import com.galsabex.lastminuteflights.model.EventData
import com.galsabex.lastminuteflights.model.PlaceResponse
import com.galsabex.lastminuteflights.model.SessionResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The API server's calls as RetrofitRepository makes them. A @Url argument may be absolute or a
 * path relative to the base URL.
 */
interface ApiService {
    @POST
    fun eventUrl(@Url url: String, @Body data: EventData): Deferred<Response<Any>>

    /**
     * sid comes from getAdsSessionId's SessionResponse, so the session request must finish first.
     * sid and countryCode go in the query string, and inputData is the body.
     */
    @POST("ads/list")
    fun getAdsList(
        @Query("sid") sid: String,
        @Body inputData: AdInputData,
        @Query("countryCode") countryCode: String
    ): Deferred<Response<AdsResponse>>

    /**
     * Retrofit omits the label parameter when it is null.
     */
    @GET("ads/session")
    fun getAdsSessionId(
        @Query("label") label: String?,
        @Query("countryCode") countryCode: String
    ): Deferred<Response<SessionResponse>>

    @GET
    fun getAllCountries(@Url url: String): Deferred<Response<List<CountryModel>>>

    @POST
    fun getCompareAdsList(@Url url: String, @Body adInputData: CmpAdInputData): Deferred<Response<CmpAdsData>>

    @GET
    fun getFlightDestination(@Url url: String): Deferred<Response<PlaceResponse>>

    @GET
    fun getImpression(@Url url: String): Deferred<Response<Any>>

    @GET
    fun getUrlForBrowser(@Url url: String): Deferred<Response<BrowserResponse>>
}
