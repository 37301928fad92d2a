/*
 * Robolectric tests for FlightPlaceActivity, started with a position, item position 0 and a New
 * York to London FlightModel, searching against the local API server. Typing into the search field
 * starts a request; type then waits until the view model's loading flag is false. rows lays out
 * the RecyclerView to read each row's location text. A picked place is returned with code 101 and
 * saved through destDao, and a fresh launch at position 0 lists it as the first row.
 */
package com.galsabex.lastminuteflights.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galsabex.lastminuteflights.R
import com.galsabex.lastminuteflights.TestServer
import com.galsabex.lastminuteflights.model.FLIGHTLOCModel
import com.galsabex.lastminuteflights.model.FlightModel
import com.galsabex.lastminuteflights.model.SelectedDateModel
import com.galsabex.lastminuteflights.ui.flightplace.FlightPlaceActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The place search screen, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FlightPlaceActivityTest {

    /**
     * The two endpoints of every launch model; only the codes NYC and LON are asserted on.
     */
    private val newYork = FLIGHTLOCModel("All airports", "NYC", "New York", "United States", "New York", null, null, "US", "city", "59560", null, null, null)
    private val london = FLIGHTLOCModel("All airports", "LON", "London", "United Kingdom", "England", null, null, "GB", "city", "29230", null, null, null)

    @Before
    fun server() = TestServer.useIn(RuntimeEnvironment.getApplication())

    /** The intent HomeFragment.openFlightPlace builds. */
    private fun launch(position: Int): FlightPlaceActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FlightPlaceActivity::class.java)
            .putExtra("position", position)
            .putExtra("itemposition", 0)
            .putExtra("data", FlightModel(newYork, london, SelectedDateModel("2030-01-10", "2030-01-17")))
        return Robolectric.buildActivity(FlightPlaceActivity::class.java, intent).setup().get()
    }

    /**
     * 250 tries with 20 ms sleeps gives about 5 s. It returns silently on timeout, so the next
     * assertion reports the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The city names of the list's rows, laid out as shown. */
    private fun rows(activity: FlightPlaceActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.placerecycler)
        // An explicit layout makes the RecyclerView bind its rows; 4000 px fits every result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.locationText).text.toString() }
    }

    private fun type(activity: FlightPlaceActivity, text: String) {
        activity.findViewById<EditText>(R.id.searchplace).setText(text)
        waitUntil { activity.viewModel.loading.value == false }
    }

    @Test
    fun typingShowsTheServersMatchingAirports() {
        val activity = launch(1)
        type(activity, "paris")
        // The server returns these two airports for "paris", in this order.
        assertEquals(listOf("Charles de Gaulle, Ile-de-France, France", "Orly, Ile-de-France, France"), rows(activity))
    }

    @Test
    fun aPickReturns101AndIsStoredAsARecentSearch() {
        val activity = launch(1)
        type(activity, "CDG")
        // Laying out first makes child 0 exist before it is clicked.
        rows(activity)
        activity.findViewById<RecyclerView>(R.id.placerecycler).getChildAt(0).performClick()

        val shadow = shadowOf(activity)
        assertEquals(101, shadow.resultCode)
        val model = shadow.resultIntent.getSerializableExtra("data") as FlightModel
        // Position 1 replaced the destination with the picked airport and kept the origin.
        assertEquals("CDG", model.to?.airportCode)
        assertEquals("NYC", model.from?.airportCode)
        assertEquals(1, shadow.resultIntent.getIntExtra("position", -1))
        assertEquals(true, activity.isFinishing)

        // The recent search is saved asynchronously, so the database is polled until it holds a
        // row.
        waitUntil { runBlocking { activity.viewModel.destDao.getAll() }.isNotEmpty() }
        // A launch at position 0 with nothing typed lists recent searches, the last pick first.
        val again = launch(0)
        waitUntil { rows(again).isNotEmpty() }
        assertEquals("Charles de Gaulle, Ile-de-France, France", rows(again).first())
    }

    @Test
    fun anEmptyResultShowsTheEmptyText() {
        val activity = launch(0)
        type(activity, "zzzz")
        assertEquals(emptyList<String>(), rows(activity))
        // With no rows, textView11 shows the no_places string.
        assertEquals(activity.getString(R.string.no_places), activity.findViewById<TextView>(R.id.textView11).text.toString())
    }
}
