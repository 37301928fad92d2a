package com.galsabex.lastminuteflights

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.galsabex.lastminuteflights.base.BaseApp
import com.galsabex.lastminuteflights.ui.main.MainActivity
import com.galsabex.lastminuteflights.ui.main.MainViewModel
import com.galsabex.lastminuteflights.ui.splash.SplashActivity
import com.onesignal.OSSubscriptionState
import com.onesignal.OSSubscriptionStateChanges
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
    private lateinit var app: BaseApp

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as BaseApp
        TestServer.useIn(app)
    }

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(3, activity.binding.pager.adapter!!.itemCount)
    }

    @Test
    fun bottomNavigationSelectsPagesAndBackReturnsToFirst() {
        val activity = main()
        activity.binding.bottomNavigation.selectedItemId = R.id.page_3
        assertEquals(2, activity.binding.pager.currentItem)
        activity.onBackPressed()
        assertEquals(0, activity.binding.pager.currentItem)
        assertEquals(R.id.page_1, activity.binding.bottomNavigation.selectedItemId)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun classifySourceBranches() {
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
    fun saveLocationFallsBackToUsAndEnglish() {
        app.preferences.put(
            "countries",
            """[{"countryCode":"US","country":"United States","currencyCode":"USD"},{"countryCode":"DE","country":"Germany","currencyCode":"EUR"}]"""
        )
        val model = main().viewModel
        model.saveLocation("xx", "fr")
        assertEquals("US", app.preferences.getSelectedCountry()!!.countryCode)
        assertEquals("en", app.preferences.sharedPreferences.getString("language", null))
        model.saveLocation("de", "fr")
        assertEquals("DE", app.preferences.getSelectedCountry()!!.countryCode)
        assertEquals("en", app.preferences.sharedPreferences.getString("language", null))
        model.saveLocation("de", "de")
        assertEquals("de", app.preferences.sharedPreferences.getString("language", null))
    }

    @Test
    fun subscriptionChangeSendsAnalyticsWithTheIds() {
        app.preferences.put("user_id", "user-1")
        val activity = main()
        activity.onOSSubscriptionChanged(OSSubscriptionStateChanges(state(false), state(true)))
        val analytics = activity.viewModel.analytics
        for (i in 0 until 50) {
            if (analytics.distinctId == "user-1") break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // SendAnalyticsJob identified the stored user (with the push id of the device state).
        assertEquals("user-1", analytics.distinctId)
        assertEquals("user-1", analytics.people.distinctId)
    }

    /** A subscription state: subscribed when it has a user id and push token and push is on. */
    private fun state(subscribed: Boolean): OSSubscriptionState {
        val ctor = OSSubscriptionState::class.java.getDeclaredConstructor(Boolean::class.java, Boolean::class.java)
        ctor.isAccessible = true
        val s = ctor.newInstance(false, subscribed)
        for ((name, value) in listOf("userId" to if (subscribed) "os-1" else null, "pushToken" to if (subscribed) "tok" else null)) {
            OSSubscriptionState::class.java.getDeclaredField(name).apply { isAccessible = true }.set(s, value)
        }
        return s
    }
}
