package calendar

import android.view.View
import app.databinding.CalendarDayLayoutBinding
import app.listeners.ClickHandler
import com.galsabex.lastminuteflights.ui.calendar.CalendarActivity
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.ViewContainer

/**
 * One day cell of the calendar; a tap on it goes through ClickHandler kind 0 with the day it shows.
 */
class DayViewContainer(view: View, activity: CalendarActivity) : ViewContainer(view) {
    val binding: CalendarDayLayoutBinding = CalendarDayLayoutBinding.bind(view)
    lateinit var day: CalendarDay

    init {
        view.setOnClickListener(ClickHandler(0, this, activity))
    }
}
