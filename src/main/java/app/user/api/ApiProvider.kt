package app.user.api

import android.app.Application
import app.di.AppComponent
import com.galsabex.lastminuteflights.base.BaseApp
import retrofit2.Retrofit

/**
 * The UserApi client, made from the app's own Retrofit (AppModuleProvider id 8: the base URL of
 * the app's preferences, Moshi, the call adapter and the interceptors).
 */
object ApiProvider {
    private var retrofit: Retrofit? = null
    lateinit var userApi: UserApi

    @Synchronized
    fun use(application: Application) {
        val appRetrofit = ((application as BaseApp).generatedComponent() as AppComponent).sessionEventsProvider.get() as Retrofit
        if (appRetrofit === retrofit) return
        userApi = appRetrofit.create(UserApi::class.java)
        retrofit = appRetrofit
    }
}
