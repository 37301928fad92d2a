/*
 * Robolectric tests for CalendarActivity, started with the extras the search tab passes: a hotel
 * flag, a position, a FlightModel, a limit date and a single-date flag. Each test scrolls to next
 * month, measures and lays out the CalendarView at a fixed size so its day cells exist, and finds
 * day TextViews by a recursive walk. It taps a cell's parent, then presses confirmTitle and reads
 * the result code and intent. Dates are built from today, so the assertions hold on any run day.
 */
package com.galsabex.lastminuteflights.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galsabex.lastminuteflights.R
import com.galsabex.lastminuteflights.TestServer
import com.galsabex.lastminuteflights.model.FLIGHTLOCModel
import com.galsabex.lastminuteflights.model.FlightModel
import com.galsabex.lastminuteflights.model.SelectedDateModel
import com.galsabex.lastminuteflights.ui.calendar.CalendarActivity
import com.kizitonwose.calendar.view.CalendarView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/** The date picker, launched as the search tab launches it. */
@RunWith(RobolectricTestRunner::class)
class CalendarActivityTest {

    /**
     * The same yyyy-MM-dd form the activity writes into SelectedDateModel, so formatted strings
     * can be compared directly.
     */
    private val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val today = LocalDate.now()
    /**
     * Next month is used so every tapped day lies in the future.
     */
    private val nextMonth = YearMonth.now().plusMonths(1)

    @Before
    fun server() = TestServer.useIn(RuntimeEnvironment.getApplication())

    /** The intent HomeFragment.openCalendar builds (limitdate "" unless given). */
    private fun launch(singleDate: Boolean, limitDate: String = ""): CalendarActivity {
        // The starting selection runs from today to tomorrow. It is what the result keeps when no
        // valid day is tapped.
        val model = FlightModel(
            FLIGHTLOCModel("All airports", "NYC", "New York", "United States", "New York", null, null, "US", "city", "59560", null, null, null),
            FLIGHTLOCModel("All airports", "LON", "London", "United Kingdom", "England", null, null, "GB", "city", "29230", null, null, null),
            SelectedDateModel(iso.format(today), iso.format(today.plusDays(1)))
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), CalendarActivity::class.java)
            .putExtra("ishotel", true)
            .putExtra("position", 1)
            .putExtra("data", model)
            .putExtra("limitdate", limitDate)
            .putExtra("singledate", singleDate)
        val activity = Robolectric.buildActivity(CalendarActivity::class.java, intent).setup().get()
        // Scrolling puts next month's grid among the CalendarView's children before layout.
        activity.findViewById<CalendarView>(R.id.calendarView).scrollToMonth(nextMonth)
        return activity
    }

    /** Next month's grid as laid out. */
    private fun month(activity: CalendarActivity): ViewGroup {
        val calendar = activity.findViewById<CalendarView>(R.id.calendarView)
        ShadowLooper.idleMainLooper()
        // An explicit 1080 by 2000 measure and layout makes the CalendarView create its month
        // views, which a bare Robolectric activity does not lay out.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        calendar.layout(0, 0, 1080, 2000)
        val title = DateTimeFormatter.ofPattern("MMMM yyyy").format(nextMonth)
        // The month is picked by its header text in the default locale; first throws if no
        // laid-out month matches.
        return (0 until calendar.childCount).map { calendar.getChildAt(it) as ViewGroup }
            .first { it.findViewById<TextView>(R.id.headerTextView).text == title }
    }

    /** Taps day `day` of next month's grid. */
    private fun tap(activity: CalendarActivity, day: Int) {
        (dayViews(month(activity)).first { it.text == day.toString() }.parent as View).performClick()
    }

    /**
     * Depth-first, so day views come back in grid order. A calendarDayText view is taken whole and
     * its children are not searched.
     */
    private fun dayViews(group: ViewGroup): List<TextView> = (0 until group.childCount).flatMap {
        val child = group.getChildAt(it)
        when {
            child.id == R.id.calendarDayText -> listOf(child as TextView)
            child is ViewGroup -> dayViews(child)
            else -> emptyList()
        }
    }

    private fun confirm(activity: CalendarActivity): Pair<Int, Intent?> {
        activity.findViewById<View>(R.id.confirmTitle).performClick()
        // Runs posted work so the result is set before it is read.
        ShadowLooper.idleMainLooper()
        return shadowOf(activity).resultCode to shadowOf(activity).resultIntent
    }

    @Test
    fun eachDayStandsUnderItsWeekdayLabel() {
        val activity = launch(singleDate = false)
        // The index of the 1st modulo 7 is its column. For example, if it is the tenth day view
        // found (index 9), 9 % 7 = 2, the third header label.
        val column = dayViews(month(activity)).indexOfFirst { it.text == "1" } % 7
        val header = activity.findViewById<ViewGroup>(R.id.calendarhead)
        // The label is compared with the English short weekday name of the 1st, such as "Wed".
        assertEquals(nextMonth.atDay(1).dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH), (header.getChildAt(column) as TextView).text)
    }

    @Test
    fun aReturnTripPickOfTwoDaysReturns102WithBothDates() {
        val activity = launch(singleDate = false)
        tap(activity, 10)
        tap(activity, 14)
        val (code, data) = confirm(activity)
        // 102 marks a date pick; the destination and position 1 come back unchanged.
        assertEquals(102, code)
        val model = data!!.getSerializableExtra("data") as FlightModel
        assertEquals(SelectedDateModel(iso.format(nextMonth.atDay(10)), iso.format(nextMonth.atDay(14))), model.date)
        assertEquals("LON", model.to?.airportCode)
        assertEquals(1, data.getIntExtra("position", -1))
    }

    @Test
    fun aOneWayPickReturnsOneDate() {
        val activity = launch(singleDate = true)
        tap(activity, 10)
        // With singledate true, the second tap replaces the first, so both start and end are the
        // 14th.
        tap(activity, 14)
        val model = confirm(activity).second!!.getSerializableExtra("data") as FlightModel
        assertEquals(SelectedDateModel(iso.format(nextMonth.atDay(14)), iso.format(nextMonth.atDay(14))), model.date)
    }

    @Test
    fun aDayBeforeTheDefaultStartDateCantBePicked() {
        // The default start date follows "limitdate": next month's 12th.
        val activity = launch(singleDate = false, limitDate = iso.format(nextMonth.atDay(12)))
        // The 11th lies before the limit date, so the tap is ignored and the start stays today
        // from the launch model.
        tap(activity, 11)
        val model = confirm(activity).second!!.getSerializableExtra("data") as FlightModel
        assertEquals(iso.format(today), model.date?.startDate)
        // The same activity accepts a new tap after the first confirm; the 12th equals the limit
        // and is taken.
        tap(activity, 12)
        val picked = confirm(activity).second!!.getSerializableExtra("data") as FlightModel
        assertEquals(iso.format(nextMonth.atDay(12)), picked.date?.startDate)
    }
}
