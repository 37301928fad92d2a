/*
 * Lets the user pick a travel date or a date range on a month calendar and returns the choice to
 * the calling screen. onCreate reads the launch extras and binds CalendarViewModel.
 * initializeDates then fills startDate and endDate either from the passed FlightModel or from the
 * selection stored in AppPreferences, depending on singledate and ishotel. updateDateLabels turns
 * those fields into the short start and end texts held by the view model and sets the confirm
 * title's background. When initialDates reports a confirm, the dates are written into the
 * FlightModel and sent back with result code 102, and any reported value closes the screen.
 */
package com.galsabex.lastminuteflights.ui.calendar

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import calendar.CalendarDayBinder
import com.galsabex.lastminuteflights.R
import app.databinding.CalendarFragmentBinding as ActivityCalendarBinding
import com.galsabex.lastminuteflights.model.FlightModel
import com.galsabex.lastminuteflights.model.SelectedDateModel
import dagger.hilt.android.AndroidEntryPoint
import header.MonthHeaderBinder
import prefs.AppPreferences
import prefs.Preferences
import timber.log.Timber
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class CalendarActivity :
    BaseActivity() {
    /**
     * Taken from the ishotel extra. It only matters when singleDate is false, where it picks the
     * hotel branch over the flight range branch.
     */
    private var isHotel: Boolean = false
    var singleDate: Boolean = false

    /**
     * An empty value means no limit, and the hotel branch then bases its defaults on today.
     */
    private var limitDate: String = ""
    /**
     * Not used here except to be echoed back in the result, so the caller can tell which item was
     * edited; it is -1 when no extra was sent.
     */
    private var position = -1
    lateinit var binding: ActivityCalendarBinding
    private val viewModel: CalendarViewModel by viewModels()

    @Inject
    lateinit var preferences: Preferences
    /**
     * Read as a Serializable extra, so an extra of another type becomes null. On confirm its date
     * is replaced and the model is returned.
     */
    var flightModel: FlightModel? = null

    // Default dates (used when startDate/endDate are not set)
    var defaultStartDate: LocalDate = LocalDate.now()
    private var defaultEndDate: LocalDate = LocalDate.now().plusDays(1)

    // Current selected dates (can be null for single date selection)
    var startDate: LocalDate? = LocalDate.now()
    var endDate: LocalDate? = LocalDate.now().plusDays(1)

    /**
     * Used only for the labels; the pattern gives a month abbreviation and an unpadded day, such
     * as "Mar 5".
     */
    private val shortDateFormat = DateTimeFormatter.ofPattern("MMM d")
    /**
     * The one format for reading stored and passed dates and for writing the result, so every date
     * string must be yyyy-MM-dd.
     */
    private val isoDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    companion object {
        const val DEFAULT_INT = 0
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get intent extras
        isHotel = intent.getBooleanExtra("ishotel", false)
        singleDate = intent.getBooleanExtra("singledate", false)
        position = intent.getIntExtra("position", -1)
        flightModel = intent.getSerializableExtra("data") as? FlightModel
        limitDate = intent.getStringExtra("limitdate") ?: ""

        // Initialize data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this


        // Setup observer for dates
        viewModel.dates.observe(this) {
            updateDateLabels()
        }
        // 1 comes from the close image, 2 from the confirm title: the picked dates (the end
        // falls back to the start, as its label does) go back to the search tab.
        viewModel.initialDates.observe(this) {
            if (it == 2) {
                // A null startDate falls back to defaultStartDate, so the returned range always
                // has a start.
                val start = startDate ?: defaultStartDate
                flightModel?.date = SelectedDateModel(isoDateFormat.format(start), isoDateFormat.format(endDate ?: start))
                // The caller reads result code 102 and these extra keys. When flightModel is null
                // the date write above is skipped, but the result is still sent with only the
                // position.
                setResult(102, Intent().putExtra("data", flightModel).putExtra("position", position))
            }
            finish()
        }

        // Initialize dates based on context
        initializeDates()

        // Setup calendar view
        val daysOfWeek = WeekFields.of(Locale.ENGLISH).firstDayOfWeek
        var daysOfWeekArray = DayOfWeek.values()
        if (daysOfWeek != DayOfWeek.MONDAY) {
            // Rotate the week so that it starts with the locale's first day
            val firstDay = daysOfWeek.ordinal
            // Example: for Sunday, ordinal 6, the slice 6..6 gives [SUNDAY] and the slice 0 until
            // 6 gives MONDAY through SATURDAY, so the header row reads Sunday to Saturday.
            daysOfWeekArray = daysOfWeekArray.sliceArray(firstDay..daysOfWeekArray.indices.last) +
                daysOfWeekArray.sliceArray(0 until firstDay)
        }

        val currentMonth = YearMonth.now()

        val firstMonth = currentMonth
        // The calendar can scroll over thirteen months, the current one and the next twelve, and
        // never before the current month.
        val lastMonth = currentMonth.plusMonths(12)
        val firstDayOfWeek = daysOfWeekArray.first()

        binding.calendar.setup(firstMonth, lastMonth, firstDayOfWeek)
        binding.calendar.scrollToMonth(currentMonth)
        binding.calendar.dayBinder = CalendarDayBinder(this)
        binding.calendar.monthHeaderBinder = MonthHeaderBinder()

        // Update UI with labels
        updateDateLabels()
    }

    /**
     * It must run after the extras are read, because it branches on singleDate, isHotel and
     * flightModel. singleDate is checked first, so a single-date request goes to the first branch
     * even when ishotel is set. The preference branches have no catch and need the stored
     * selection to hold both dates as yyyy-MM-dd text.
     */
    private fun initializeDates() {
        when {
            singleDate -> {  // Single date selection
                if (flightModel == null) {
                    defaultStartDate = LocalDate.now()
                    defaultEndDate = LocalDate.now().plusDays(1)
                    // The cast requires the injected Preferences to be the AppPreferences
                    // implementation.
                    val selectedDates = (preferences as AppPreferences).getSelectedDates()
                    startDate = LocalDate.parse(
                        selectedDates?.startDate,
                        isoDateFormat
                    )
                    endDate = LocalDate.parse(
                        selectedDates?.endDate,
                        isoDateFormat
                    )
                } else {
                    defaultStartDate = LocalDate.now()
                    defaultEndDate = LocalDate.now().plusDays(1)
                    try {
                        startDate = LocalDate.parse(
                            flightModel?.date?.startDate,
                            isoDateFormat
                        )
                        // If the start fails to parse, this line is not reached, so startDate and
                        // endDate keep their earlier values, which are today and tomorrow from the
                        // field initializers.
                        endDate = null // Single date selection has no end date
                    } catch (ex: Exception) {
                        Timber.e(ex)
                    }

                }
            }

            // Range flights always take the stored selection and ignore any passed FlightModel;
            // the defaults keep their initial today and tomorrow.
            !isHotel -> {  // Flight booking with range selection
                val selectedDates = (preferences as AppPreferences).getSelectedDates()
                startDate = LocalDate.parse(
                    selectedDates?.startDate,
                    isoDateFormat
                )
                endDate = LocalDate.parse(
                    selectedDates?.endDate,
                    isoDateFormat
                )
            }

            else -> {  // Hotel booking
                if (flightModel == null) {
                    defaultStartDate = LocalDate.now()
                    defaultEndDate = LocalDate.now().plusDays(1)
                    val selectedDates = (preferences as AppPreferences).getSelectedDates()
                    startDate = LocalDate.parse(
                        selectedDates?.startDate,
                        isoDateFormat
                    )
                    endDate = LocalDate.parse(
                        selectedDates?.endDate,
                        isoDateFormat
                    )
                } else {
                    // With a limit date D the fallback stay becomes D to D+1, otherwise today to
                    // tomorrow.
                    val baseDate = if (limitDate.isEmpty()) LocalDate.now()
                    else LocalDate.parse(limitDate, isoDateFormat)

                    defaultStartDate = baseDate
                    defaultEndDate = baseDate.plusDays(1)

                    try {
                        startDate = LocalDate.parse(
                            flightModel?.date?.startDate,
                            isoDateFormat
                        )
                        endDate = LocalDate.parse(
                            flightModel?.date?.endDate,
                            isoDateFormat
                        )
                        // A same-day stay is widened to one night: if both dates are equal, the
                        // end moves to the next day. The !! holds because both parses succeeded to
                        // reach this line.
                        if (startDate == endDate) {
                            endDate = endDate!!.plusDays(1)
                        }
                    } catch (ex: Exception) {
                        Timber.e(ex)
                    }
                }
            }
        }
    }

    /**
     * The start label uses startDate, else defaultStartDate. The end label uses endDate, else
     * startDate, else defaultEndDate. Each date is formatted as "MMM d", then parsed and formatted
     * again by SimpleDateFormat in the default locale; if that parse throws, the first string is
     * kept.
     */
    fun updateDateLabels() {
        // start date
        viewModel.startLabel.value = startDate?.let {
            val dateStr = shortDateFormat.format(it)
            try {
                val inputFormat: DateFormat = SimpleDateFormat("MMM d", Locale.getDefault())
                val parsedDate: Date = inputFormat.parse(dateStr)
                inputFormat.format(parsedDate)
            } catch (e: Exception) {
                e.printStackTrace()
                dateStr
            }
        } ?: run {
            val dateStr = shortDateFormat.format(defaultStartDate)
            try {
                val inputFormat: DateFormat = SimpleDateFormat("MMM d", Locale.getDefault())
                val parsedDate: Date = inputFormat.parse(dateStr)
                inputFormat.format(parsedDate)
            } catch (e: Exception) {
                e.printStackTrace()
                dateStr
            }
        }


        // Only range mode changes the title: btnbg3 while the end is missing, btnbg2 once it is
        // set. Single-date mode leaves the background as it is.
        if (!this.singleDate) {
            if (this.endDate == null) {
                binding.title.background =
                    ContextCompat.getDrawable(this, R.drawable.btnbg3)
            } else {
                binding.title.background =
                    ContextCompat.getDrawable(this, R.drawable.btnbg2)
            }
        }

        // end date
        viewModel.endLabel.value = endDate?.let {
            val dateStr = shortDateFormat.format(it)
            try {
                val inputFormat: DateFormat = SimpleDateFormat("MMM d", Locale.getDefault())
                val parsedDate: Date = inputFormat.parse(dateStr)
                inputFormat.format(parsedDate)
            } catch (e: Exception) {
                e.printStackTrace()
                dateStr
            }
        } ?: startDate?.let {
            val dateStr = shortDateFormat.format(it)
            try {
                val inputFormat: DateFormat = SimpleDateFormat("MMM d", Locale.getDefault())
                val parsedDate: Date = inputFormat.parse(dateStr)
                inputFormat.format(parsedDate)
            } catch (e: Exception) {
                e.printStackTrace()
                dateStr
            }
        } ?: run {
            val dateStr = shortDateFormat.format(defaultEndDate)
            try {
                val inputFormat: DateFormat = SimpleDateFormat("MMM d", Locale.getDefault())
                val parsedDate: Date = inputFormat.parse(dateStr)
                inputFormat.format(parsedDate)
            } catch (e: Exception) {
                e.printStackTrace()
                dateStr
            }
        }
    }
}
