/*
 * Supplies one object per providerId through a single Provider, building the app's preferences,
 * analytics, coroutine scope, network stack, Mixpanel client and Room database. Each branch takes
 * its dependencies from providers on the AppComponent and casts them to the type it needs, so a
 * provider returning another type fails with ClassCastException. The network objects build on each
 * other: a Moshi instance and the preferences' base URL go into a Retrofit client, a Retrofit
 * instance is turned into an ApiService, and an ApiService goes into RetrofitRepository. An
 * unknown id throws AssertionError.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import analytics.AnalyticsTracker
import app.analytics.FirebaseAnalyticsWrapper
import androidx.room.Room
import calladapter.ApiCallAdapterFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.galsabex.lastminuteflights.db.HotelDatabase
import com.galsabex.lastminuteflights.network.ApiService
import com.galsabex.lastminuteflights.network.RetrofitRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import core.HeaderInterceptor
import prefs.AppPreferences
import prefs.Preferences
import com.mixpanel.android.mpmetrics.MixpanelAPI
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

class AppModuleProvider(
    private val appModule: AppComponent,
    private val providerId: Int,
) : Provider<Any?> {

    /**
     * Builds a new object on every call, except for the database branch, which hands back the
     * shared HotelDatabase.INSTANCE once it exists.
     */
    override fun get(): Any? {
        return when (providerId) {
            0 -> {
                appModule.networkProvider.get().let { p0 ->
                    AppPreferences(p0 as SharedPreferences)
                }
            }
            1 -> {
                // Opens the private preferences file "shared_pref" on the application context, so
                // every caller reads the same file.
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule.appModule).getSharedPreferences(
                    "shared_pref",
                    Context.MODE_PRIVATE
                )
            }
            2 -> {
                AnalyticsTracker(
                    appModule.appServiceProvider.get() as CoroutineScope,
                    appModule.cacheProvider.get() as FirebaseAnalyticsWrapper
                )
            }
            3 -> {
                // SupervisorJob keeps one failing child from cancelling the whole scope, and
                // Main.immediate runs work at once when the caller is already on the main thread;
                // each call makes a separate scope.
                val applicationScope =
                    CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
                return applicationScope
            }
            4 -> {
                appModule.databaseFactoryProvider.get().let { p0 ->
                    FirebaseAnalyticsWrapper(p0 as FirebaseAnalytics)
                }
            }
            5 -> {
                val context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule.appModule)
                FirebaseAnalytics.getInstance(context)
            }
            6 -> {
                RetrofitRepository(
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule.appModule),
                    appModule.clockProvider.get() as ApiService,
                    appModule.preferencesProvider.get() as Preferences,
                )
            }
            7 -> {
                appModule.sessionEventsProvider.get().let { p0 ->
                    p0 as Retrofit
                    p0.create(ApiService::class.java)
                }
            }
            8 -> {
                val moshi = appModule.trackProvider.get() as Moshi
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.HEADERS
                // Only the last assignment counts, so the logger records full request and response
                // bodies along with headers.
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                // Connect, read and write each time out after 60 seconds.
                builder.connectTimeout(60L, unit)
                builder.readTimeout(60L, unit)
                builder.writeTimeout(60L, unit)
                // Application interceptors run in the order they were added, so the logger sees
                // each request before HeaderInterceptor handles it.
                builder.addInterceptor(interceptor)
                builder.addInterceptor(HeaderInterceptor())
                Retrofit.Builder()
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(ApiCallAdapterFactory(0))
                    .client(builder.build())
                    .baseUrl((appModule.preferencesProvider.get() as Preferences).getBaseUrl())
                    .build()
            }
            9 -> {
                // KotlinJsonAdapterFactory uses reflection, so Kotlin classes are parsed without
                // generated adapters.
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            }
            10 -> {
                // The token comes from the "mixpanel_token" preference and defaults to an empty
                // string; false leaves tracking opted in by default.
                MixpanelAPI.getInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule.appModule), (appModule.preferencesProvider.get() as Preferences).sharedPreferences.getString("mixpanel_token", ""), false)
            }
            11 -> {
                val context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule.appModule)
                // Locking on HotelDatabase.LOCK lets only one thread build the database; the first
                // caller stores it in INSTANCE and later callers get that same object.
                synchronized(HotelDatabase.LOCK) {
                    var instance = HotelDatabase.INSTANCE
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            HotelDatabase::class.java,
                            "hotel_db"
                        ).fallbackToDestructiveMigration().build()
                        HotelDatabase.INSTANCE = instance
                    }
                    instance
                }
            }
            else -> throw AssertionError(providerId)
        }
    }
}
