/*
 * Handles clicks for several screens through one listener: the constructor stores a kind, a target
 * and a data object, and onClick picks a branch by kind and casts target and data to the types
 * that branch expects. Kind 1 stores a chosen flight place as origin or destination, tags the
 * route with OneSignal and returns it to the caller with result code 101. Kind 0 updates a
 * calendar date range. Kind 3 opens an ad link in a Chrome custom tab and reports an analytics
 * event. The remaining kinds dismiss a dialog or sheet, open the store listing, or forward the
 * click to a RegionCallback.
 */
package app.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import logging.AnalyticsLogger
import com.google.gson.Gson
import com.galsabex.lastminuteflights.model.AdsData
import com.galsabex.lastminuteflights.model.CompareToItemsItem
import com.galsabex.lastminuteflights.model.CountryModel
import com.galsabex.lastminuteflights.model.FLIGHTLOCModel
import com.galsabex.lastminuteflights.ui.calendar.CalendarActivity
import com.galsabex.lastminuteflights.ui.flightplace.FlightPlaceActivity
import com.galsabex.lastminuteflights.ui.loader.LoadingActivity
import com.galsabex.lastminuteflights.ui.main.MainActivity
import com.onesignal.OneSignal
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import app.flights.ui.HomeFragment
import app.ui.SelectionAdapter
import m9.FlightPlaceListener
import calendar.DayViewContainer
import com.kizitonwose.calendar.core.DayPosition
import region.RegionCallback
import app.user.model.AnalyticsEvent

class ClickHandler : View.OnClickListener {

    override fun onClick(v: View) {
        // Every branch uses unchecked casts, so a target or data that does not match the kind
        // throws ClassCastException on click; any kind outside 0 to 6 falls to the
        // country-selection branch.
        when (kind) {
            1 -> {
                val flightPlaceListener = target as FlightPlaceListener
                val bean = data as FLIGHTLOCModel?
                val activity = flightPlaceListener as FlightPlaceActivity
                val viewModel = activity.viewModel
                // The load is launched on the view model's scope and is not awaited; the result is
                // set and the activity finished without waiting for it.
                viewModel.scope.launch { viewModel.load(bean) }

                // Position 0 means the origin was being picked: the bean becomes from, and the
                // current destination is tagged again so both tag pairs stay in step. Otherwise
                // the bean becomes to. The bean!! throws when data is null.
                if (activity.position == 0) {
                    OneSignal.sendTag("flightsFrom", bean!!.cityName)
                    OneSignal.sendTag("flightsFromType", bean.type)
                    // When flightModel is null the assignment below is skipped and the other
                    // side's tag values are null.
                    val to = activity.flightModel?.to
                    OneSignal.sendTag("flightsTo", to?.cityName)
                    OneSignal.sendTag("flightsToType", to?.type)
                    activity.flightModel?.from = bean
                } else {
                    OneSignal.sendTag("flightsTo", bean!!.cityName)
                    OneSignal.sendTag("flightsToType", bean.type)
                    val from = activity.flightModel?.from
                    OneSignal.sendTag("flightsFrom", from?.cityName)
                    OneSignal.sendTag("flightsFromType", from?.type)
                    activity.flightModel?.to = bean
                }
                activity.viewModel
                try {
                    Gson()
                        .toJson(
                            activity.flightModel
                        )
                    JSONObject()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val intent = Intent()
                intent.putExtra(
                    "data",
                    activity.flightModel
                )
                intent.putExtra("itemposition", activity.itemPosition)
                intent.putExtra("position", activity.position)
                app.flights.ui.AdsCache.offersNeedReload = true
                // The caller gets result code 101 with the updated flight model and both positions
                // echoed back, so it can tell which item and which side changed.
                activity.setResult(101, intent)
                activity.finish()
            }
            0 -> {
                val v = target as DayViewContainer?
                val activity = data as CalendarActivity?
                if (v!!.day.position != DayPosition.MonthDate || !(v.day.date == activity!!.defaultStartDate || v.day.date.isAfter(activity.defaultStartDate))) {
                    return
                }
                val date = v.day.date
                // Start a new range, or close the open range when the day is after its start
                when {
                    activity.startDate == null -> {
                        activity.startDate = date
                        activity.endDate = null
                    }
                    // In single-date mode every tap replaces the start and clears the end, so a
                    // range never forms.
                    activity.singleDate -> {
                        activity.startDate = date
                        activity.endDate = null
                    }
                    // With the start on day 10 and no end, tapping day 14 sets the end, tapping
                    // day 10 again changes nothing, and tapping day 8 falls to else and restarts
                    // the range at day 8.
                    date >= activity.startDate!! && activity.endDate == null -> {
                        if (date != activity.startDate) activity.endDate = date
                    }
                    else -> {
                        activity.startDate = date
                        activity.endDate = null
                    }
                }
                // The calendar is redrawn first so the highlighted days match the new start and
                // end, then the labels are refreshed from the same fields.
                activity.binding.calendar.notifyCalendarChanged()
                activity.updateDateLabels()
            }
            2 -> {
                val flightSearchFragment: HomeFragment? = target as HomeFragment?
                val alertDialog: androidx.appcompat.app.AlertDialog? = data as androidx.appcompat.app.AlertDialog?
                flightSearchFragment!!.searchInProgress = true
                alertDialog!!.dismiss()
            }
            3 -> {
                val activity = target as LoadingActivity
                val item = data as AdsData
                // A null deep link becomes an empty string. It is URL-encoded so it fits as one
                // query value, and if encoding fails the raw link is used.
                var s = item.deepLink.orEmpty()
                try {
                    s = URLEncoder.encode(s, "utf-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                val countryCode =
                    activity.preferences.getSelectedCountry()?.countryCode?.lowercase(Locale.ROOT) ?: "us"
                val cluster = activity.preferences.getCluster()
                val url =
                    "https://connect.booking.example/book/car?url=$s&countryCode=$countryCode&cluster=${cluster}"
                AnalyticsLogger.log()
                val builder = CustomTabsIntent.Builder()
                builder.setShowTitle(true)
                val customTabsIntent = builder.build()
                val packageName = "com.android.chrome"
                try {
                    // The tab is pinned to the Chrome package. If it cannot be launched, the
                    // exception skips the analytics event, which is sent only after a successful
                    // launch.
                    customTabsIntent.intent.setPackage(packageName)
                    customTabsIntent.launchUrl(activity, Uri.parse(url))

                    // The event source is "local" or "push" as stored; any other launch source is
                    // replaced by the stored source name.
                    activity.viewModel.handleResult(AnalyticsEvent(
                        activity.preferences.getUserId(), "ads", when (activity.preferences.getLaunchSource()) {
                            "local" -> "local"
                            "push" -> "push"
                            else -> {
                                activity.preferences.getSourceName()
                            }
                        }, "flight", activity.preferences.getSelectedCountry()?.countryCode
                    ))
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }
            4 -> {
                val bottomSheetDialogFragment = target as com.google.android.material.bottomsheet.BottomSheetDialogFragment
                val activity = data as MainActivity
                bottomSheetDialogFragment.dismiss()
                activity.viewModel
                val packageName = activity.packageName
                try {
                    // Opens the store listing for this app's own package; if no app can handle the
                    // view intent, the exception is printed and nothing else happens.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    anfe.printStackTrace()
                }
            }
            5 -> {
                // Kind 5 and the default branch reach the callback through the adapter's owner,
                // which must implement RegionCallback or the cast throws.
                val holder = target as SelectionAdapter
                val bean = data as AdsData
                (holder.owner as RegionCallback).onAdClicked(bean)
            }
            6 -> {
                // Here the target is the callback itself; a null item is passed on unchanged,
                // while a null callback throws on the !!.
                val regionCallback = target as RegionCallback?
                val compareToItemsItem = data as CompareToItemsItem?
                regionCallback!!.onCompareItemClicked(compareToItemsItem)
            }
            else -> {
                val holder = target as SelectionAdapter
                val bean = data as CountryModel

                (holder.owner as RegionCallback).onCountrySelected(bean)
            }
        }
    }

    /**
     * The values are stored without checks; kind alone decides which branch runs and which types
     * target and data must have.
     */
    constructor(i: Int, context: Any?, u: Any?) {
        kind = i
        target = context
        data = u
    }

    val kind: Int
    val target: Any?
    val data: Any?
}
