package app.user.api

import calladapter.ApiCallAdapterFactory
import core.HeaderInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The UserApi client; AuthRepository points it at the base URL of the app's preferences.
 */
object ApiProvider {
    private var baseUrl: String? = null
    lateinit var userApi: UserApi

    @Synchronized
    fun use(url: String) {
        if (url == baseUrl) return
        userApi = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(ApiCallAdapterFactory(0))
            .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build())
            .baseUrl(url)
            .build()
            .create(UserApi::class.java)
        baseUrl = url
    }
}
