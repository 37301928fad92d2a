/*
 * Robolectric tests of the offers tab. Each test saves a New York to London search in shared_pref,
 * builds MainActivity, switches its pager to page 1 and polls until the fragment's filtered list
 * is filled. The tests then check the sorted items, the link a tapped item opens, the layout for
 * an empty result and the source sent with the session event.
 */
package app.offers

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.PushHandler
import app.user.api.ApiProvider
import app.user.api.UserApi
import app.user.model.AnalyticsEvent
import app.flights.ui.AdsCache
import com.galsabex.lastminuteflights.base.BaseApp
import com.galsabex.lastminuteflights.R
import com.galsabex.lastminuteflights.TestServer
import com.galsabex.lastminuteflights.model.CmpAdsData
import com.galsabex.lastminuteflights.model.CompareToItemsItem
import com.galsabex.lastminuteflights.model.FLIGHTLOCModel
import com.galsabex.lastminuteflights.model.FlightModel
import com.galsabex.lastminuteflights.model.SelectedDateModel
import com.galsabex.lastminuteflights.ui.main.MainActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OffersFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.useIn(app)
    }

    /**
     * Polls up to 200 times, idling the main looper for 50 ms and sleeping 20 ms between checks so
     * background work can post its results. On timeout it returns quietly and leaves the failure
     * to the assertions.
     */
    private fun waitFor(check: () -> Boolean) {
        for (step in 0 until 200) {
            if (check()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** After a search NYC to LON the offers tab is opened from the app's main screen. */
    private fun openOffersTab(): Pair<MainActivity, OffersFragment> {
        val prefs = AppPreferences(app.getSharedPreferences("shared_pref", Context.MODE_PRIVATE))
        val place = { code: String, city: String ->
            Gson().fromJson("""{"airportCode":"$code","cityName":"$city"}""", FLIGHTLOCModel::class.java)
        }
        val date = Gson().fromJson("""{"startDate":"2026-12-20"}""", SelectedDateModel::class.java)
        // Saved before the activity is built, so the offers tab finds this route when it opens.
        prefs.saveFlightModel(FlightModel(place("NYC", "New York"), place("LON", "London"), date))
        AdsCache.offersNeedReload = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling the looper lets the page-1 fragment be created and attached before it is looked
        // up.
        activity.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.fragments.first { it is OffersFragment } as OffersFragment
        return activity to fragment
    }

    private fun items(fragment: OffersFragment) =
        fragment.viewModel.getFilter().value.orEmpty()

    @Test
    fun showsTheServersCompareItemsForTheRouteSorted() {
        val (_, fragment) = openOffersTab()
        waitFor { items(fragment).isNotEmpty() }
        assertEquals(listOf("BlueJet", "SkyLine Air", "TravelHub"), items(fragment).map { it.site })
        // Ranks 1 to 3 in list order show that the filtered list is sorted by rank.
        assertEquals(listOf(1, 2, 3), items(fragment).map { it.rank })
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.comparerecycler)
        assertEquals(3, recycler.adapter!!.itemCount)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.emptyStateText).visibility)
        assertTrue(fragment.requireView().findViewById<android.widget.TextView>(R.id.emptyStateText).text.endsWith("London"))
    }

    @Test
    fun compareItemTapOpensItsRedirectLink() {
        val (activity, fragment) = openOffersTab()
        waitFor { items(fragment).isNotEmpty() }
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.comparerecycler)
        // The recycler is measured and laid out by hand so that the first row's holder exists to
        // be clicked.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        val first = recycler.findViewHolderForAdapterPosition(0) as CompareItemViewHolder
        first.binding.text.performClick()
        var opened: Intent? = null
        // Drains every started activity and keeps the last one that opens the partner page,
        // skipping any other intents.
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            if (next.dataString?.startsWith("https://partner.example/") == true) opened = next
        }
        val link = items(fragment)[0].deepLink
        // The expected link carries the item's deepLink URL-encoded, the country code us and the
        // stored cluster.
        assertEquals(
            "https://partner.example/book/car?url=" + java.net.URLEncoder.encode(link, "utf-8") + "&countryCode=us&cluster=" +
                AppPreferences(app.getSharedPreferences("shared_pref", Context.MODE_PRIVATE)).getCluster(),
            opened!!.dataString
        )
        // An item without a link opens the page with an empty url parameter.
        fragment.onCompareItemClicked(null)
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://partner.example/book/car?url=&"))
    }

    @Test
    fun emptyListShowsTheEmptyState() {
        val (_, fragment) = openOffersTab()
        waitFor { items(fragment).isNotEmpty() }
        // Delivers an empty result straight to the view model, in place of a network reply.
        OffersResultCallback(fragment.viewModel, 0).onSuccess(CmpAdsData(emptyList<CompareToItemsItem>()))
        // An empty result leaves the filtered list null, which the layout checks below rely on.
        waitFor { fragment.viewModel.getFilter().value == null }
        ShadowLooper.idleMainLooper()
        val view = fragment.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.emptyStateText).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.compareCard).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.nooffer).visibility)
    }

    @Test
    fun openedPushIsCarriedByTheSessionEvent() {
        val (_, fragment) = openOffersTab()
        // The session event is read where the app hands it to its user API.
        ApiProvider.use(app)
        val api = ApiProvider.userApi
        val sent = mutableListOf<AnalyticsEvent>()
        // Delegates every call to the real API and records each event passed to login. The list is
        // synchronized because the call can arrive on another thread.
        ApiProvider.userApi = object : UserApi by api {
            override fun login(data: AnalyticsEvent) = api.login(data).also { synchronized(sent) { sent.add(data) } }
        }
        // Marks the launch as opened from a push, so the session event should report the source
        // "push".
        PushHandler(app as BaseApp, 0).notificationOpened(null)
        fragment.sendTrackingRequest()
        waitFor { synchronized(sent) { sent.isNotEmpty() } }
        assertEquals("push", sent.single().source)
    }
}
