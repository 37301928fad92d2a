/*
 * Robolectric tests that start the application, the splash screen and MainActivity against a local
 * API server, whose URL setUp writes before any activity builds its API client. They check the
 * injected components, the splash timing, the force-update sheet driven by the "remote_config"
 * preferences, bottom navigation and back, the install-source classification, and what a first
 * start stores. They also check that the installation id survives a restart and that a
 * push-subscription change reaches analytics. The app's network calls finish on other threads, so
 * results are read through waitFor, which keeps running the main looper until a value appears.
 */
package com.galsabex.lastminuteflights

import android.content.Context
import android.os.Looper
import android.view.View
import android.telephony.TelephonyManager
import app.main.jobs.LocationLookupCallback
import app.user.model.AnalyticsEvent
import app.user.repository.AuthRepository
import com.google.firebase.FirebaseApp
import com.galsabex.lastminuteflights.network.ResultCallback
import device.PlayStoreReferrer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import com.galsabex.lastminuteflights.base.BaseApp
import com.galsabex.lastminuteflights.ui.main.ForceUpdateBottomSheet
import com.galsabex.lastminuteflights.ui.main.MainActivity
import com.galsabex.lastminuteflights.ui.main.MainViewModel
import com.galsabex.lastminuteflights.ui.splash.SplashActivity
import com.onesignal.OSSubscriptionState
import com.onesignal.OSSubscriptionStateChanges
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The Robolectric application cast to BaseApp; the cast throws if the manifest names another
     * application class.
     */
    private lateinit var app: BaseApp

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as BaseApp
        // The first call in the JVM starts the server process and waits for its port, so the first
        // test pays that cost and later tests reuse it.
        TestServer.useIn(app)
    }

    /**
     * setup() drives the activity through create, start, resume and visible, so its view model and
     * views are ready when this returns.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun applicationBuildsComponentsAndInjectsActivity() {
        assertNotNull(app.preferences)
        val activity = main()
        assertNotNull(activity.preferences)
        assertTrue(activity.viewModel is MainViewModel)
        assertNotNull(activity.viewModel.repository)
    }

    @Test
    fun splashEndsOnMainWithThreePages() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances 2100 ms of main-looper time. The other splash test names a two-second delay, so
        // this runs just past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // The intent the splash started is passed on, so MainActivity sees the same extras as on a
        // real start.
        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(3, activity.binding.pager.adapter!!.itemCount)
        // Nothing set "force_update" in this test, so no sheet is shown.
        assertNull(activity.supportFragmentManager.findFragmentByTag("force_update"))
    }

    @Test
    fun splashLeftWithinTwoSecondsOpensNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash is destroyed before its delay runs out, so the idle below checks that the
        // pending start is dropped.
        splash.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun forceUpdateValueShowsTheSheetWhoseButtonOpensTheStorePage() {
        // commit writes synchronously, so the value is in place before MainActivity's
        // remote-config fetch reads "remote_config".
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit().putString("force_update", "true").commit()
        val activity = main()
        // Lets the fetch task's result reach the activity and the sheet get shown.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("force_update") as ForceUpdateBottomSheet
        // The button is found through the sheet's dialog, where its layout lives.
        sheet.dialog!!.findViewById<View>(R.id.updateButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("force_update"))
        // The started intent carries the store details URL built from this package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun bottomNavigationSelectsPagesAndBackReturnsToFirst() {
        val activity = main()
        // Setting selectedItemId fires the navigation listener; page_3 maps to pager index 2.
        activity.binding.bottomNavigation.selectedItemId = R.id.page_3
        assertEquals(2, activity.binding.pager.currentItem)
        // Back from a later page returns to page 0 and resets the selected item instead of
        // finishing the activity.
        activity.onBackPressed()
        assertEquals(0, activity.binding.pager.currentItem)
        assertEquals(R.id.page_1, activity.binding.bottomNavigation.selectedItemId)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun classifySourceBranches() {
        // By these cases, a known name found in the first argument, even inside a host such as
        // "m.facebook.com", picks that source. "Organic" in the second argument or "google-play"
        // in the first gives "organic". A "gclid" parameter in the third argument gives "google".
        // Anything unmatched gives "unknown".
        assertEquals("facebook", MainViewModel.classifySource("m.facebook.com", "", ""))
        assertEquals("instagram", MainViewModel.classifySource("instagram", "", ""))
        assertEquals("organic", MainViewModel.classifySource("x", "Organic", ""))
        assertEquals("organic", MainViewModel.classifySource("google-play", "", ""))
        assertEquals("google", MainViewModel.classifySource("x", "", "a&gclid=1"))
        assertEquals("google", MainViewModel.classifySource("youtube", "", ""))
        assertEquals("bing", MainViewModel.classifySource("bing", "", ""))
        assertEquals("unknown", MainViewModel.classifySource("x", "", ""))
    }

    @Test
    fun firstStartThroughThePlayStoreStoresCountriesLocationSourceAndAddsTheUser() {
        // The install referrer's utm_source is what later shows up as the stored source name.
        PlayStoreReferrer.install(app, "utm_source=facebook&utm_medium=cpc")
        // The SIM country decides the first selected country, asserted as "FR" while the language
        // stays "en".
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("fr")
        val model = main().viewModel
        assertEquals("en", waitFor { language() })
        assertEquals("FR", app.preferences.getSelectedCountry()!!.countryCode)
        // The country list fetched on first start holds seven entries from this server.
        assertEquals(7, app.preferences.getCountries().size)
        assertEquals("facebook", app.preferences.getSourceName())
        // users/add stored the installation id with the server, which now takes its session events.
        val id = waitFor { app.preferences.instanceId().ifEmpty { null } }
        // sessionAccepted stays false while the server does not yet know the id, so this polls
        // until users/add has gone through.
        waitFor { sessionAccepted(id).takeIf { it } }
        // The location rules on the stored countries: a country's own language, an unsupported
        // language, an unknown country.
        model.saveLocation("de", "de")
        assertEquals("DE" to "de", app.preferences.getSelectedCountry()!!.countryCode to language())
        // "ja" is not supported, so the language falls back to "en" while the country stays DE.
        model.saveLocation("de", "ja")
        assertEquals("DE" to "en", app.preferences.getSelectedCountry()!!.countryCode to language())
        // "xx" matches no stored country, so both country and language reset to US and "en", even
        // though "fr" was asked.
        model.saveLocation("xx", "fr")
        assertEquals("US" to "en", app.preferences.getSelectedCountry()!!.countryCode to language())
    }

    @Test
    fun ipLookupAnswerWithoutAnIpIsLoggedNotThrown() {
        // The server answers this path with 404.
        val call = OkHttpClient().newCall(Request.Builder().url(TestServer.baseUrl + "missing/ip?format=json").build())
        // The server's 404 answer is JSON without "ip"; the callback runs on OkHttp's dispatcher thread.
        LocationLookupCallback(main().viewModel, "en", 1).onResponse(call, call.execute())
    }

    @Test
    fun startStoresOneInstallationIdUnderBothKeysAndKeepsIt() {
        // restart deletes both stored keys each time, so getting the same id from a second restart
        // shows it is recovered from somewhere other than those two preferences.
        val first = restart()
        assertEquals(first, app.preferences.getUserId())
        assertEquals(first, restart())
    }

    /** A start of the application on this device: what was only in memory is gone. */
    private fun restart(): String {
        // Runs work still queued from an earlier start before the keys are cleared.
        shadowOf(Looper.getMainLooper()).idle()
        app.preferences.sharedPreferences.edit().remove("instanceid").remove("user_id").commit()
        // Drops the process's FirebaseApp instances, so onCreate initializes them again as on a
        // fresh start.
        FirebaseApp.clearInstancesForTest()
        // Calls onCreate on the same Application object to rerun the app's start path.
        app.onCreate()
        return waitFor { app.preferences.instanceId().ifEmpty { null } }
    }

    private fun language() = app.preferences.sharedPreferences.getString("language", null)

    /**
     * runBlocking waits for startSession. Only onSuccess sets the flag, so an error leaves false
     * and waitFor tries again.
     */
    private fun sessionAccepted(id: String): Boolean {
        var accepted = false
        runBlocking {
            AuthRepository(app).startSession(AnalyticsEvent(id, "ads", "facebook", "flight", "fr"), object : ResultCallback<Any?> {
                override fun onSuccess(payload: Any?) { accepted = true }
                override fun onError(code: Int, errorMessage: String) {}
            })
        }
        return accepted
    }

    /** Runs the main looper until [value] gives something (the app's requests end on other threads). */
    private fun <T> waitFor(value: () -> T?): T {
        // 100 tries with 100 ms sleeps gives about 10 s of wall time. Each try idles the looper
        // first, so callbacks posted from network threads run before value is read.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("not reached in 10 s")
    }

    @Test
    fun subscriptionChangeSendsAnalyticsWithTheIds() {
        // Waits for the user id stored by the application's own start during setUp.
        val id = waitFor { app.preferences.getUserId().ifEmpty { null } }
        val activity = main()
        // The change goes from an unsubscribed state to a subscribed one.
        activity.onOSSubscriptionChanged(OSSubscriptionStateChanges(state(false), state(true)))
        val analytics = activity.viewModel.mixpanelAPI
        // SendAnalyticsJob identified the stored user (with the push id of the device state).
        waitFor { analytics.distinctId.takeIf { it == id } }
        assertEquals(id, analytics.people.distinctId)
    }

    /** A subscription state: subscribed when it has a user id and push token and push is on. */
    private fun state(subscribed: Boolean): OSSubscriptionState {
        // The two-Boolean constructor is not public, so it is opened by reflection. It gets false
        // and subscribed.
        val ctor = OSSubscriptionState::class.java.getDeclaredConstructor(Boolean::class.java, Boolean::class.java)
        ctor.isAccessible = true
        val s = ctor.newInstance(false, subscribed)
        // For false both fields stay null; for true they get fixed test values.
        for ((name, value) in listOf("userId" to if (subscribed) "os-1" else null, "pushToken" to if (subscribed) "tok" else null)) {
            OSSubscriptionState::class.java.getDeclaredField(name).apply { isAccessible = true }.set(s, value)
        }
        return s
    }
}
