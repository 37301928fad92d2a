/*
 * Holds the offers screen's state: the region list parsed from the kayak_countries.json asset at
 * construction, the tap events and compare list that views observe, and the saved search.
 * getHotelCompareList turns the saved flight and passengers from preferences into a compare
 * request. It sends that request on a background coroutine, and the results come back through a
 * callback object that is given this view model. All coroutines share one job, which onCleared
 * cancels.
 */
package com.galsabex.lastminuteflights.ui.offers

import com.mixpanel.android.mpmetrics.MixpanelAPI
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.offers.OffersResultCallback
import com.galsabex.lastminuteflights.model.AirportInput
import com.galsabex.lastminuteflights.model.CmpAdInputData
import com.galsabex.lastminuteflights.model.CompareToItemsItem
import com.galsabex.lastminuteflights.model.FlightModel
import com.galsabex.lastminuteflights.model.FlightUser
import com.galsabex.lastminuteflights.model.RegionModel
import com.galsabex.lastminuteflights.network.RetrofitRepository
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import prefs.Preferences

class OffersViewModel(
    val application: Application,
    val retrofitRepository: RetrofitRepository,
    val preferences: Preferences,
    mixpanelAPI: MixpanelAPI
) : ViewModel(){

    private val job = Job()
    /**
     * The IO dispatcher keeps the network call off the main thread, and sharing job lets onCleared
     * stop a pending request.
     */
    private val scope = CoroutineScope(job + Dispatchers.IO)

    /** 1 or 2 when the hotels or the cars button was tapped (set by the binding). */
    val clickEvent = MutableLiveData<Int>()
    fun getOffers() = clickEvent as LiveData<Int>

    /** The compare list of the searched route, sorted; null while none is loaded. */
    @JvmField val filterSource = MutableLiveData<List<CompareToItemsItem>?>()
    fun getFilter() = filterSource as LiveData<List<CompareToItemsItem>?>

    var regions = listOf<RegionModel>()
        private set

    var selectedFlight: FlightModel? = null
    var selectedUser: FlightUser? = null
    var selectedIndex: Int = 0

    fun getScope() = scope

    fun setSelectFilterSource(items: List<CompareToItemsItem>?) {
        // LiveData.setValue must be called from the main thread.
        filterSource.value = items
    }

    /**
     * Asks the server for the compare list of the saved search; the reply reaches filterSource
     * through OffersResultCallback mode 0.
     */
    fun getHotelCompareList() {
        selectedFlight = preferences.savedFlightModel()
        selectedUser = preferences.savedFlightUser()
        val passengers = ArrayList<String>()
        // A missing saved user still counts as one adult, so the list is not empty then; for
        // example, adult 2, children 0 and infants 1 give adult and seatInfant.
        if ((selectedUser?.adult ?: 1) > 0) passengers.add("adult")
        if ((selectedUser?.children ?: 0) > 0) passengers.add("child")
        if ((selectedUser?.infants ?: 0) > 0) passengers.add("seatInfant")
        // Only the first three characters of each airport code are sent, a missing airport becomes
        // an empty string, and the date may be null.
        val leg = AirportInput(
            selectedFlight?.from?.airportCode?.take(3) ?: "",
            selectedFlight?.to?.airportCode?.take(3) ?: "",
            selectedFlight?.date?.startDate
        )
        val input = CmpAdInputData(listOf(leg), passengers, "economy")
        scope.launch {
            retrofitRepository.getCompareAdsList(
                preferences.getBaseUrl() + "compare/list", input, OffersResultCallback(this@OffersViewModel, 0)
            )
        }
    }

    override fun onCleared() {
        job.cancel()
    }
    init{
        val json: String? = try {
            val `is`: InputStream = application.assets.open("kayak_countries.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
        val gson = Gson()
        val listOfMyClassObject = object : TypeToken<ArrayList<RegionModel?>?>() {}.type
        // This runs after the initializer of regions, so the parsed list replaces the empty
        // default.
        regions=gson.fromJson(json, listOfMyClassObject)
    }
}
