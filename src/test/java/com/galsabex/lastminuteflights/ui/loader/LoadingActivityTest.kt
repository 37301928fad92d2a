/*
 * Robolectric tests for LoadingActivity, started with from and to extras and an optional url
 * relative to the local API server. A good URL makes the screen open the returned booking link and
 * finish. A missing URL leaves it open, so an ad from AdsCache can show after one second when the
 * "loaderads" preference is true. A server error shows a toast and stops the animation.
 */
package com.galsabex.lastminuteflights.ui.loader

import android.content.Context
import android.content.Intent
import android.view.View
import app.flights.ui.AdsCache
import com.galsabex.lastminuteflights.TestServer
import com.galsabex.lastminuteflights.model.AdsData
import com.google.gson.Gson
import org.junit.After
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {
    /**
     * The application that both setUp and start use.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.useIn(app)
    }

    @After
    fun tearDown() {
        // AdsCache.ads is static, so it is cleared to keep one test's ad out of the next.
        AdsCache.ads = null
    }

    private fun start(url: String?): LoadingActivity {
        val intent = Intent(app, LoadingActivity::class.java)
            .putExtra("from", "NYC").putExtra("to", "LON")
        // Without a url the fetch fails; the ad test relies on that to keep the screen open.
        if (url != null) intent.putExtra("url", url)
        return Robolectric.buildActivity(LoadingActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper for up to 10 s of app time until the check holds. */
    private fun waitFor(check: () -> Boolean) {
        for (step in 0 until 200) {
            if (check()) return
            // Each step advances app time by 50 ms; the real 20 ms sleep lets network threads make
            // progress. On timeout it returns silently.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun searchUrlOpensTheBookingUrlAndCloses() {
        val activity = start(
            "api/v1/flights/referral/generate?languageCode=en&countryCode=us&origin=NYC&destination=LON&departureDate=2026-12-20&adults=1"
        )
        // The origin code appears in passengerText and the destination code in dateText.
        assertEquals("NYC", activity.binding.passengerText.text.toString())
        assertEquals("LON", activity.binding.dateText.text.toString())
        var opened: Intent? = null
        waitFor { opened = shadowOf(activity).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // The opened link carries the route, departure date and adult count as path segments.
        assertTrue(opened!!.dataString!!, opened!!.dataString!!.contains("flights/NYC-LON/2026-12-20/1adults"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loaderAdShowsAfterOneSecondAndItsTapOpensThePartnerLink() {
        app.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).edit().putString("loaderads", "true").commit()
        val ad = Gson().fromJson(
            """{"site":"BlueJet","headline":"Fly to London for ${'$'}389","description":"Free seat selection","deepLink":"https://bluejet.example/book?from=NYC&to=LON"}""",
            AdsData::class.java
        )
        AdsCache.ads = listOf(ad)
        // No search URL: the fetch fails, so the screen stays open with its ad.
        val activity = start(null)
        // Empty before the one-second delay has elapsed.
        assertEquals("", activity.binding.fromText.text.toString())
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        assertEquals(ad.headline, activity.binding.fromText.text.toString())
        assertEquals(ad.description, activity.binding.toText.text.toString())
        assertEquals(View.VISIBLE, activity.binding.cardView.visibility)

        activity.binding.cardView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertNotNull(opened)
        // The link opens in a fixed browser package.
        assertEquals("com.android.chrome", opened.`package`)
        // The ad's deepLink is URL-encoded into the url parameter, for example "?" as %3F, "&" as
        // %26 and "=" as %3D, followed by countryCode=us.
        assertTrue(opened.dataString!!.startsWith("https://connect.booking.example/book/car?url=https%3A%2F%2Fbluejet.example%2Fbook%3Ffrom%3DNYC%26to%3DLON&countryCode=us"))
    }

    @Test
    fun serverErrorLeavesTheErrorState() {
        // departureDate missing: the server answers with an error.
        val activity = start("api/v1/flights/referral/generate?origin=NYC&destination=LON")
        // Waits for the error toast, then checks that the animation stopped, nothing was started
        // and the screen stays open.
        waitFor { ShadowToast.getLatestToast() != null }
        assertNotNull(ShadowToast.getLatestToast())
        assertFalse(activity.binding.loadingAnimation.isAnimating)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
