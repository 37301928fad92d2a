/*
 * Robolectric tests of the repository, preferences and database as the app's own component
 * supplies them, with requests sent to TestServer. setUp wires the app to TestServer and takes the
 * component and repository. It also marks the active network as Wi-Fi so the repository treats the
 * device as online. Outcome records whichever ResultCallback method fires, so each test reads the
 * payload or the error code and message once the call inside runBlocking has returned. The
 * remaining tests save through Preferences and the place DAO and read the values back.
 */
package com.galsabex.lastminuteflights

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.di.AppComponent
import app.user.model.AnalyticsEvent
import app.user.repository.AuthRepository
import com.galsabex.lastminuteflights.base.BaseApp
import com.galsabex.lastminuteflights.db.HotelDatabase
import com.galsabex.lastminuteflights.model.AdInputData
import com.galsabex.lastminuteflights.model.AdsResponse
import com.galsabex.lastminuteflights.model.AirportInput
import com.galsabex.lastminuteflights.model.CountryModel
import com.galsabex.lastminuteflights.model.FlightModel
import com.galsabex.lastminuteflights.network.ResultCallback
import com.galsabex.lastminuteflights.network.RetrofitRepository
import com.galsabex.lastminuteflights.ui.flightplace.DestResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import prefs.Preferences

/** The data layer as the app's components build it, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app = RuntimeEnvironment.getApplication() as BaseApp
    private lateinit var component: AppComponent
    private lateinit var repository: RetrofitRepository

    /**
     * onSuccess fills only payload and onError fills only code and message, so an assertion on
     * payload being null tells the error path was taken.
     */
    private class Outcome<T> : ResultCallback<T> {
        var payload: T? = null
        var code: Int? = null
        var message: String? = null
        override fun onSuccess(payload: T) { this.payload = payload }
        override fun onError(code: Int, errorMessage: String) { this.code = code; message = errorMessage }
    }

    @Before
    fun setUp() {
        TestServer.useIn(app)
        component = app.generatedComponent() as AppComponent
        repository = component.repositoryProvider.get() as RetrofitRepository
        // Without Wi-Fi transport on the active network the repository's requests would take the
        // no-network path that offlineRequestReportsNoNetwork checks.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun repositoryLoadsTheServersCountries() = runBlocking {
        val outcome = Outcome<List<CountryModel>>()
        repository.getAllCountries("api/v1/country/list", outcome)
        // The code is compared ignoring case, since the server's casing is not fixed by this test.
        assertTrue(outcome.payload!!.any { it.countryCode.equals("gb", ignoreCase = true) && it.currencyCode == "GBP" })
    }

    @Test
    fun aReplyWithTheClusterCookieStoresTheCluster() = runBlocking {
        // The callback is discarded; the test checks only what the reply's cookie left in
        // Preferences.
        repository.getAdsSessionId(null, "us", Outcome())
        // The stored cluster must be a single digit from 1 to 4.
        assertTrue((component.preferencesProvider.get() as Preferences).getCluster().matches(Regex("[1-4]")))
    }

    @Test
    fun offlineRequestReportsNoNetwork() = runBlocking {
        // Clearing the active network info makes the repository report code 2 and never deliver a
        // payload.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val outcome = Outcome<List<CountryModel>>()
        repository.getAllCountries("api/v1/country/list", outcome)
        assertEquals(2, outcome.code)
        assertNull(outcome.payload)
    }

    @Test
    fun httpErrorPassesTheStatusAndTheJsonMessage() = runBlocking {
        val ads = Outcome<AdsResponse>()
        // An unknown session id gets a 401 from the server, and message is taken from the JSON
        // body of the error reply.
        repository.getAdsList("no-such-session", AdInputData(listOf(AirportInput("NYC", "LON", "2026-12-24")), listOf("adult"), "economy"), "us", ads)
        assertEquals(401, ads.code)
        assertEquals("unknown or expired session id", ads.message)

        val session = Outcome<Any?>()
        // AuthRepository is built straight from the application rather than from the component,
        // and it reports errors the same way.
        AuthRepository(app).startSession(AnalyticsEvent("nobody", "ads", "organic", "flight", "us"), session)
        assertEquals(401, session.code)
        assertEquals("unknown session id", session.message)
    }

    @Test
    fun preferencesKeepWhatTheScreensSave() {
        val preferences = component.preferencesProvider.get() as Preferences
        // The country comes from a server request, so this test also depends on the repository
        // call succeeding.
        val country = repositoryCountries().first { it.countryCode.equals("de", ignoreCase = true) }
        preferences.saveSelectedCountry(country)
        preferences.saveFlightModel(FlightModel(null, null, null))
        preferences.setLanguage("de")
        assertEquals("EUR", preferences.getSelectedCountry()!!.currencyCode)
        // assertEquals compares with equals, so this passes only if FlightModel compares by value
        // after being saved and loaded.
        assertEquals(FlightModel(null, null, null), preferences.savedFlightModel())
        assertEquals("de", preferences.sharedPreferences.getString("language", null))
    }

    @Test
    fun recentPlacesAreStoredNewestFirst() = runBlocking {
        // Inserted in the order LHR, then ORY, and expected back as ORY, LHR, so getAll returns
        // the latest insert first.
        val dao = (component.databaseProvider.get() as HotelDatabase).getDestDao()
        dao.insert(DestResult("1", "Heathrow", "LHR", "London", "United Kingdom", "Europe", "GB", "airport", "51.47", "-0.45"))
        dao.insert(DestResult("2", "Orly", "ORY", "Paris", "France", "Europe", "FR", "airport", "48.72", "2.38"))
        // The database is app-wide, so places stored by other tests may follow these two.
        assertEquals(listOf("ORY", "LHR"), dao.getAll().map { it.airportCode }.take(2))
    }

    /**
     * Blocks until getAllCountries returns and then unwraps the payload; !! throws if the request
     * ended in onError.
     */
    private fun repositoryCountries(): List<CountryModel> = runBlocking {
        Outcome<List<CountryModel>>().also { repository.getAllCountries("api/v1/country/list", it) }.payload!!
    }
}
