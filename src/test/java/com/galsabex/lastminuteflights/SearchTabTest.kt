/*
 * Robolectric tests that open MainActivity, find its HomeFragment and drive a flight search
 * against TestServer. setUp clears the static AdsCache and marks the device online. openTab builds
 * the activity and waits for its first requests. pickRouteAndDates feeds the fragment the results
 * the place and calendar screens would return. idle advances the main looper in small steps with
 * short real sleeps until a condition holds or the time runs out. loadingUrl pulls started intents
 * until it reaches LoadingActivity, and the tests use that intent's "url" extra to tell whether a
 * search was launched.
 */
package com.galsabex.lastminuteflights

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.flights.ui.AdsCache
import app.flights.ui.HomeFragment
import com.galsabex.lastminuteflights.model.FLIGHTLOCModel
import com.galsabex.lastminuteflights.model.FlightModel
import com.galsabex.lastminuteflights.model.SelectedDateModel
import com.galsabex.lastminuteflights.ui.loader.LoaderActivity
import com.galsabex.lastminuteflights.ui.loader.LoadingActivity
import com.galsabex.lastminuteflights.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The flight search tab, MainActivity's first page, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchTabTest {
    /**
     * Shared with TestServer.useIn and with online(), which changes this application's
     * connectivity.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.useIn(app)
        // AdsCache.ads is static, so ads loaded by an earlier test would otherwise be offered to
        // this one.
        AdsCache.ads = null
        online(true)
    }

    private fun online(on: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Offline means no active network info; online means Wi-Fi capabilities on the active
        // network.
        if (!on) {
            shadowOf(cm).setActiveNetworkInfo(null)
            return
        }
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Runs the main looper while the stand-in answers (OkHttp works on its own threads). */
    private fun idle(ms: Long = 1500, until: () -> Boolean = { false }) {
        // ms / 50 steps, each advancing the looper by 50 ms and sleeping 20 ms of real time: the
        // default 1500 gives 30 steps. until is checked after each step so the wait can end early.
        for (step in 0 until ms / 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            if (until()) return
        }
    }

    private fun openTab(): Pair<Activity, HomeFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // first throws if MainActivity has not added a HomeFragment by now.
        val fragment = activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        return activity to fragment
    }

    /**
     * The name is built as "<city> Airport", which is why the from field reads "New York Airport,
     * New York (JFK)".
     */
    private fun place(code: String, city: String) =
        FLIGHTLOCModel("$city Airport", code, city, "Country", null, null, null, "US", "airport", null, null, null, null)

    /** What FlightPlaceActivity (101) and CalendarActivity (102) send back. */
    private fun pickRouteAndDates(fragment: HomeFragment) {
        // The fragment's current date is kept on the route result; the second result then sets the
        // dates.
        val route = FlightModel(place("JFK", "New York"), place("LHR", "London"), fragment.flightModel?.date)
        // Request code 101 with result 101 is what the fragment expects from the place screen, and
        // 102 with 102 from the calendar.
        fragment.onActivityResult(101, 101, Intent().putExtra("data", route))
        val dated = FlightModel(route.from, route.to, SelectedDateModel("2030-05-01", "2030-05-08"))
        fragment.onActivityResult(102, 102, Intent().putExtra("data", dated))
    }

    /**
     * Each click is followed by a 100 ms idle (two steps), so counts and lists are updated before
     * the next click.
     */
    private fun click(root: View?, id: Int, times: Int = 1) = repeat(times) { root!!.findViewById<View>(id).performClick(); idle(100) }

    /**
     * Each nextStartedActivity call removes an intent from the queue, so skipped intents are gone;
     * returns null once the queue is empty, and a later call sees only activities started
     * afterwards.
     */
    private fun loadingUrl(activity: Activity): String? {
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: return null
            if (next.component?.className == LoadingActivity::class.java.name) return next.getStringExtra("url")
        }
    }

    @Test
    fun searchWithRouteDatesAndTravellersOpensLoadingScreen() {
        val (activity, fragment) = openTab()
        pickRouteAndDates(fragment)
        assertEquals("New York Airport, New York (JFK)", fragment.binding.fromText.text.toString())

        // The travellers dialog is held in the fragment's adHelper, and its views are found from
        // the window's decor view.
        fragment.binding.travellerText.performClick()
        idle(300)
        val dialog = fragment.adHelper!!.window!!.decorView
        click(dialog, R.id.imageView15) // adult plus
        click(dialog, R.id.imageView19) // child plus
        click(dialog, R.id.textView20) // apply
        // One adult plus one added adult and one added child gives three travellers, with cabin
        // Economy.
        assertEquals("3 Traveller(s)/Economy", fragment.binding.travellerText.text.toString())

        fragment.adsShown = true // the ad dialog has its own test
        // tripLabel starts the search.
        activity.findViewById<View>(R.id.tripLabel).performClick()
        idle(300)
        // The expected URL carries the chosen codes and dates, the country and currency, 2 adults
        // and the cabin.
        assertEquals(
            "api/v1/flights/referral/generate?languageCode=en&countryCode=us&currencyCode=USD&origin=JFK" +
                "&destination=LHR&departureDate=2030-05-01&returnDate=2030-05-08&label=0&adults=2&cabinClass=economy&children=2",
            loadingUrl(activity)
        )
    }

    @Test
    fun loaderSwitchOpensLoaderActivityWhichOpensTheServersBookingUrl() {
        // Set before the tab opens, so the search reads loader_screen as true and starts
        // LoaderActivity instead of LoadingActivity.
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit().putBoolean("loader_screen", true).commit()
        val (activity, fragment) = openTab()
        pickRouteAndDates(fragment)
        fragment.adsShown = true
        activity.findViewById<View>(R.id.tripLabel).performClick()
        idle(300)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoaderActivity::class.java.name, next.component!!.className)
        // The loader is built from the exact intent the search started, with its extras.
        val loader = Robolectric.buildActivity(LoaderActivity::class.java, next).setup().get()
        var tab: Intent? = null
        // Up to 100 steps, stopping once the loader starts another activity, whose intent is kept
        // in tab.
        idle(5000) { shadowOf(loader).nextStartedActivity?.also { tab = it } != null }
        // The loader opens the server's booking URL, carrying the route, dates, cabin, one adult,
        // language and currency.
        assertEquals("https://www.kayak.com/flights/JFK-LHR/2030-05-01/2030-05-08/economy/1adults?sort=bestflight_a&lang=en&currency=USD&label=0", tab!!.dataString)
        assertTrue(loader.isFinishing)
    }

    @Test
    fun travellersDialogKeepsItsCapsAndChildAges() {
        val (_, fragment) = openTab()
        fragment.binding.travellerText.performClick()
        idle(300)
        val dialog = fragment.adHelper!!.window!!.decorView
        fun count(id: Int) = dialog.findViewById<TextView>(id).text.toString()
        // The child-age list gets one row per child, so its item count follows the children count.
        val ages = dialog.findViewById<RecyclerView>(R.id.childagerecycler)

        click(dialog, R.id.imageView17, 2) // infant plus: at most one infant per adult
        assertEquals("1", count(R.id.textView13))
        click(dialog, R.id.imageView16) // adult minus: at least one adult
        assertEquals("1", count(R.id.textView11))
        click(dialog, R.id.imageView15, 2) // 3 adults
        click(dialog, R.id.imageView17, 2) // 3 infants
        // With 3 adults and 3 infants, the 9-person cap stops children at 3 after 5 clicks (3 + 3
        // + 3 = 9).
        click(dialog, R.id.imageView19, 5) // children up to 9 people: 3
        assertEquals("3", count(R.id.textView16))
        assertEquals(3, ages.adapter!!.itemCount)
        click(dialog, R.id.imageView15) // full: no fourth adult
        assertEquals("3", count(R.id.textView11))
        // The infant count drops from 3 to 2 together with the adults.
        click(dialog, R.id.imageView16) // 2 adults: infants follow
        assertEquals("2", count(R.id.textView13))
        // An age picked on the first child's spinner; the spinner may report it without a view.
        val spinner = ages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Spinner>(R.id.agespinner)
        // Position 5 is picked on the first child's spinner, passing a null view.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 5, 5L)
        click(dialog, R.id.textView20)

        val user = fragment.flightUser!!
        // The applied result is 2 adults, 3 children and 2 infants.
        assertEquals(listOf(2, 3, 2), listOf(user.adult, user.children, user.infants))
        // The first child has the spinner's item at position 5; the other two keep "2 years".
        assertEquals(listOf(spinner.adapter.getItem(5), "2 years", "2 years"), user.childlist)
    }

    @Test
    @Config(shadows = [RecordingFirebaseAnalytics::class])
    fun adDialogFromServerAdsStartsSearchWhenDismissed() {
        val (activity, fragment) = openTab()
        pickRouteAndDates(fragment)
        // Waits up to 6 s for the ads request started by choosing a route to fill AdsCache.
        idle(6000) { !AdsCache.ads.isNullOrEmpty() }
        val ads = AdsCache.ads
        assertTrue(!ads.isNullOrEmpty())

        // Cleared after the ads load, so only events from the search click below are checked.
        RecordingFirebaseAnalytics.logged.clear()
        activity.findViewById<View>(R.id.tripLabel).performClick()
        idle(300)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        // Showing the pop-up is an impression, not a click.
        val (event, params) = RecordingFirebaseAnalytics.logged.single { it.first.startsWith("ad_") }
        assertEquals("ad_impression_native", event)
        assertEquals("pop_up_ad", params!!.getString("type"))
        assertEquals("London,London Airport", params.getString("arrival_location"))
        // The dialog shows the ad with the lowest rank, with a missing rank counted as 1.
        val best = ads!!.minByOrNull { it.rank ?: 1 }!!
        assertEquals(best.headline, dialog.findViewById<TextView>(R.id.textView30).text.toString())
        // No LoadingActivity yet: the search waits while the ad dialog is showing.
        assertNull(loadingUrl(activity))

        // Dismissing the dialog starts the search with the picked route.
        dialog.dismiss()
        idle(300)
        assertTrue(loadingUrl(activity)!!.contains("origin=JFK&destination=LHR"))
    }

    @Test
    fun searchWithoutNetworkShowsMessageAndStays() {
        val (activity, fragment) = openTab()
        pickRouteAndDates(fragment)
        // The network is dropped only after the tab loaded and the route was chosen, so only the
        // search click meets the offline state.
        online(false)
        activity.findViewById<View>(R.id.tripLabel).performClick()
        idle(300)
        assertEquals(app.getString(R.string.networkerrror), ShadowToast.getTextOfLatestToast())
        // No LoadingActivity was started, so the screen stays on the tab.
        assertNull(loadingUrl(activity))
    }
}
