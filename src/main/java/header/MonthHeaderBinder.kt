/*
 * Supplies the calendar view's month headers. create wraps each inflated header view in a
 * HeaderContainer, whose binding is made once per view, and bind writes the formatted month into
 * it each time that view shows a month.
 */
package header

import android.view.View
import app.databinding.CalendarHeaderLayoutBinding
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer
import java.time.format.DateTimeFormatter

/**
 * Writes the month and year ("March 2025") above each month through calendar_header_layout.
 */
class MonthHeaderBinder : MonthHeaderFooterBinder<MonthHeaderBinder.HeaderContainer> {

    class HeaderContainer(view: View) : ViewContainer(view) {
        val binding: CalendarHeaderLayoutBinding = CalendarHeaderLayoutBinding.bind(view)
    }

    /**
     * Built once per binder, so month names follow the default locale as it was when the binder
     * was created.
     */
    private val monthFormat = DateTimeFormatter.ofPattern("MMMM yyyy")

    override fun create(view: View): HeaderContainer = HeaderContainer(view)

    override fun bind(container: HeaderContainer, data: CalendarMonth) {
        container.binding.headerText.text = monthFormat.format(data.yearMonth)
    }
}
