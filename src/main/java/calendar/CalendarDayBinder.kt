package calendar

import android.view.View
import androidx.core.content.ContextCompat
import com.galsabex.lastminuteflights.R
import com.galsabex.lastminuteflights.ui.calendar.CalendarActivity
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder

/**
 * Draws each day of calendar_day_layout: days of other months stay blank, days before the
 * activity's default start date are greyed, the picked start and end are marked and the days
 * between them shaded.
 */
class CalendarDayBinder(private val activity: CalendarActivity) : MonthDayBinder<DayViewContainer> {

    override fun create(view: View): DayViewContainer = DayViewContainer(view, activity)

    override fun bind(container: DayViewContainer, data: CalendarDay) {
        container.day = data
        val text = container.binding.dayText
        text.background = null
        if (data.position != DayPosition.MonthDate) {
            text.text = ""
            return
        }
        text.text = data.date.dayOfMonth.toString()
        val start = activity.startDate
        val end = activity.endDate
        val color = when {
            data.date.isBefore(activity.defaultStartDate) -> R.color.disabled
            data.date == start || data.date == end -> {
                text.background = ContextCompat.getDrawable(activity, R.drawable.day_selected)
                R.color.white
            }
            start != null && end != null && data.date.isAfter(start) && data.date.isBefore(end) -> {
                text.setBackgroundColor(ContextCompat.getColor(activity, R.color.range))
                R.color.black
            }
            else -> R.color.black
        }
        text.setTextColor(ContextCompat.getColor(activity, color))
    }
}
