/*
 * Loads the bundled region list on creation, then works out the user's country and language. A
 * country already saved only records an app-open event. Otherwise the SIM or network country code
 * is used, and when neither gives one an IP lookup is queued whose callback gets this model.
 * saveLocation checks a code and language against the stored countries and the loaded regions,
 * then saves them. Because saveLocation reads regions, getRegions has to run before detection.
 */
package com.galsabex.lastminuteflights.ui.main

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galsabex.lastminuteflights.model.RegionModel
import com.galsabex.lastminuteflights.network.RetrofitRepository
import com.mixpanel.android.mpmetrics.MixpanelAPI
import prefs.Preferences
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import logging.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import app.main.jobs.LocationLookupCallback
import app.main.jobs.SendAnalyticsJob
import app.main.jobs.SendBasicAnalyticsJob
import logging.AnalyticsHolder

class MainViewModel(
    val application: Application,
    val repository: RetrofitRepository,
    @JvmField val preferences: Preferences,
    val mixpanelAPI: MixpanelAPI,
) : ViewModel() {

    var position: Int = 0

    var counter = 0

    private val job = Job()
    /**
     * Coroutines in scope run on the IO dispatcher and all stop when onCleared cancels job;
     * viewModelScope is separate and is not tied to job.
     */
    val scope = CoroutineScope(job + Dispatchers.IO)

    /**
     * Stays empty until getRegions succeeds; while it is empty, saveLocation skips its language
     * check.
     */
    private var regions: List<RegionModel> = ArrayList()

    @JvmField val uiState = MutableLiveData<UiData>()

    init {
        // The order matters: on the SIM path, detectCountry can reach saveLocation in this same
        // coroutine, so regions must already be filled.
        viewModelScope.launch {
            getRegions()
            detectCountry()
        }
    }

    fun detectCountry() {
        // A saved selection ends detection at once; only the app-open event is sent.
        if (preferences.getSelectedCountry() != null) {

            viewModelScope.launch(Dispatchers.IO) {
                trackAppOpen()
            }
            return
        }

        val simCountryIso = try {
            val tm = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simIso = tm.simCountryIso
            // A code is accepted only if it has exactly two characters and is lowercased, so "DE"
            // becomes "de". The network code is consulted only on non-CDMA phones.
            if (simIso != null && simIso.length == 2) {
                AnalyticsLogger.log(
                    "sim country " + simIso
                )
                simIso.lowercase(Locale.ROOT)
            } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                val networkIso = tm.networkCountryIso
                if (networkIso != null && networkIso.length == 2) {
                    AnalyticsLogger.log(
                        "network country " + networkIso
                    )
                    networkIso.lowercase(Locale.ROOT)
                } else {
                    ""
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            // Any exception here gives an empty code, which leads to the IP lookup below.
            AnalyticsLogger.log(e)
            ""
        }

        val language = Locale.getDefault().language

        if (simCountryIso.isEmpty()) {
            // Fall back to IP geolocation via the IP lookup service at the base URL
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(preferences.getBaseUrl() + "ip?format=json")
                .build()
            // The request runs asynchronously, so the location is handled later in the callback,
            // not before detectCountry returns.
            client.newCall(request).enqueue(
                LocationLookupCallback(
                    this, language, 1
                )
            )
        } else {
            saveLocation(simCountryIso, language)
        }
    }

    fun loadRegions() = getRegions()

    /**
     * If the asset cannot be read or parsed, the exception is logged through AnalyticsHolder and
     * regions becomes empty, so callers never see an exception.
     */
    private fun getRegions() {
        try {
            var json: String? = null
            try {
                val inputStream = application.assets.open("kayak_countries.json")
                // The whole asset is read in one call into a buffer sized by available().
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                json = String(buffer, Charset.forName("UTF-8"))
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            val listType = object : TypeToken<ArrayList<RegionModel>>() {}.type
            regions = Gson().fromJson(json, listType)

            AnalyticsHolder.logger.log()
        } catch (e: Exception) {
            AnalyticsHolder.logger.logError()
            regions = emptyList()
        }
    }

    companion object {
        @JvmStatic
        fun classifySource(url: String, referrer: String, campaignUrl: String): String {
            val normalizedUrl = url.lowercase(Locale.ROOT)
            val normalizedReferrer = referrer.lowercase(Locale.ROOT)

            val facebookPatterns = listOf(
                "facebook", "facebook.com", "apps.facebook.com", "business.facebook.com",
                "free.facebook.com", "lm.facebook.com", "l.facebook.com", "m.facebook.com",
                "mobile.facebook.com", "touch.facebook.com", "web.facebook.com",
                "fb", "fb.me")

            val instagramPatterns = listOf(
                "instagram", "instagram.com", "l.instagram.com", "apps.instagram.com",
                "igshopping", "ig")

            val googlePatterns = listOf(
                "google", "google.com", "google-ads", "googleplus", "plus.google.com",
                "sites.google.com", "googlegroups.com", "groups.google.com",
                "play.google.com", "lens.google.com", "news.google.com",
                "search.google.com", "plus.url.google.com", "messages.google.com",
                "music.youtube.com", "google shopping", "m.youtube.com",
                "youtube.com", "youtube", "goo.gl")

            val bingPatterns = listOf("bing-ads", "bing")

            // Builds a predicate that matches when the text contains any pattern as a substring,
            // so a short pattern such as "ig" matches any URL containing those letters.
            fun matchesAny(patterns: List<String>): (String) -> Boolean = { source ->
                patterns.any { source.contains(it) }
            }

            return when {
                matchesAny(facebookPatterns)(normalizedUrl) -> "facebook"
                matchesAny(instagramPatterns)(normalizedUrl) -> "instagram"
                // The referrer must equal "organic" exactly, ignoring case.
                normalizedReferrer == "organic" || normalizedUrl.contains("google-play") -> "organic"
                campaignUrl.contains("gclid=") || matchesAny(googlePatterns)(normalizedUrl) -> "google"
                matchesAny(bingPatterns)(normalizedUrl) -> "bing"
                else -> "unknown"
            }
        }

    }

    override fun onCleared() {
        // Cancelling job stops coroutines started in scope. flush asks Mixpanel to send the events
        // it has queued before the model goes away.
        job.cancel()
        mixpanelAPI.flush()
    }

    /**
     * Sends the user's analytics profile on the IO dispatcher: with the advertising, push and
     * analytics ids when any is known (SendAnalyticsJob), otherwise the basic one
     * (SendBasicAnalyticsJob).
     */
    suspend fun sendAnalytics(adid: String, oneSignalId: String, koId: String) {
        // The basic job is used only when all three ids are empty; one non-empty id is enough for
        // the full job.
        val job = if (adid.isEmpty() && oneSignalId.isEmpty() && koId.isEmpty()) {
            SendBasicAnalyticsJob(this, null)
        } else {
            SendAnalyticsJob(this, adid, oneSignalId, koId, null)
        }
        // The jobs are the compiled bodies of suspend CoroutineScope.() -> Unit blocks.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, job as suspend CoroutineScope.() -> Any?)
    }

    /**
     * The event is tagged AppOpen=Direct. Failures are logged rather than thrown, so callers on IO
     * threads are not interrupted.
     */
    fun trackAppOpen() {
        try {
            val eventData = JSONObject()
            eventData.put("AppOpen", "Direct")

            mixpanelAPI.track("App open", eventData)
            AnalyticsHolder.logger.log()
        } catch (e: Exception) {
            AnalyticsHolder.logger.logError()
        }
    }

    /**
     * An unknown country falls back to "us" with "en". single throws when "us" is also missing or
     * a code appears twice; then the catch below skips saving. For example, "FR" with language
     * "de" and a fr region listing [fr, en] saves the fr country with "en".
     */
    fun saveLocation(countryCode: String, language: String) {
        var countryCode = countryCode
        var language = language
        try{
            val countries = preferences.getCountries()
            // Check that the country exists in the list
            val countryExists = countries.any { it.countryCode?.lowercase(Locale.ROOT) == countryCode.lowercase(Locale.ROOT) }
            if (!countryExists) {
                countryCode = "us" // Default to US if country not found
                language = "en" // Default to English if country not found
            }
            val country = countries.single { it.countryCode?.lowercase(Locale.ROOT) == countryCode.lowercase(Locale.ROOT) }
            // Check that the language is supported by the country
            val supportedLanguages =
                regions.filter { it.countryCode?.lowercase(Locale.ROOT) == countryCode.lowercase(Locale.ROOT) }
            if (supportedLanguages.isNotEmpty()) {
                // Only the first region with the code is used. If no region has the code, the
                // language is kept unchecked. Language matching is case-sensitive.
                val countryLanguages = supportedLanguages.first().supportedLanguages
                if (countryLanguages == null || !countryLanguages.contains(language)) {
                    language = "en" // Default to English if language not supported
                }
            }
            preferences.saveSelectedCountry(country)
            preferences.setLanguage(language)


        } catch (e: Exception) {
            e.printStackTrace()


        }

        // Runs whether or not saving succeeded, so every detection that reaches this point records
        // one app open.
        viewModelScope.launch(Dispatchers.IO) {
            trackAppOpen()
        }
    }

}
