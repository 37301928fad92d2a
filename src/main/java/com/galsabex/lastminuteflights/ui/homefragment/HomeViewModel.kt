/*
 * Holds the flight search screen's state and runs its ad loading and analytics. A route, traveller
 * or cabin change calls loadFlightData. If the stored session is younger than 19 minutes, the ads
 * load straight away; otherwise a new session is requested first. The ad list is published through
 * adLoaderLiveData and is also exposed as adsFlow. Taps reach the fragment through
 * onActionSelected and the events shared flow. Ad clicks and views are logged to Mixpanel and the
 * analytics tracker. Work runs on two scopes: a private IO scope cancelled in onCleared, and the
 * lifecycle scope on the main thread.
 */
package com.galsabex.lastminuteflights.ui.homefragment

import app.analytics.AdEvent
import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.galsabex.lastminuteflights.model.AdInputData
import com.galsabex.lastminuteflights.model.AdsData
import com.galsabex.lastminuteflights.model.AirportInput
import com.galsabex.lastminuteflights.model.FlightModel
import com.galsabex.lastminuteflights.model.FlightUser
import com.galsabex.lastminuteflights.model.RegionModel
import com.galsabex.lastminuteflights.network.RetrofitRepository
import app.flights.ui.UiEvent
import app.flights.ui.BrowserUrlRequest
import app.flights.ui.adsFetchCoroutine
import app.flights.ui.impressionCoroutine
import app.flights.ui.sessionIdFetchCoroutine
import app.flights.ui.startSession
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import logging.AnalyticsHolder
import prefs.AppPreferences
import prefs.Preferences
import app.user.model.AnalyticsEvent
import com.mixpanel.android.mpmetrics.MixpanelAPI
import java.io.IOException
import org.json.JSONObject

class HomeViewModel(
    val application: Application,
    val retrofitRepository: RetrofitRepository,
    val preferences: Preferences,
    val mixpanelAPI: MixpanelAPI,
    val analyticsManager: AnalyticsTracker

) : ViewModel() {

    /**
     * Stays 0 until ensureSession starts a new session request, then holds that start time in
     * epoch milliseconds.
     */
    var sessionStartTime: Long = 0
    private var currentItemIndex = 0
    private var selectedItemIndex = 0

    /**
     * The current traveller counts, search and cabin class that loadAds turns into the ad request;
     * they are exposed through flightUser, currentFlight and cabinClass.
     */
    private var tempFlightUser: FlightUser? = null
    private var tempFlight: FlightModel? = null
    /**
     * Snapshot of tempFlight taken when one-way is chosen; trackDestinationClick reports it as the
     * previous departure.
     */
    private var realPreviousFlight: FlightModel? = null
    /**
     * Snapshot of tempFlight taken when return is chosen; trackDestinationClick reports it as the
     * previous arrival.
     */
    private var previousReturnFlight: FlightModel? = null
    private var tempCabinClass: Int = 0

    private val viewModelJob = Job()
    /**
     * Private scope on Dispatchers.IO, owned by this class and cancelled in onCleared. fetchUrl,
     * the click impression request and handleResult launch their work here.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.IO)

    /**
     * No replay and no buffer, so an event emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    val _events = MutableSharedFlow<UiEvent>()
    val events = _events.asSharedFlow()

    /**
     * 0 means one-way; any other value is treated as return by setTripType.
     */
    private val _tripTypeLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    /**
     * Holds the ad list, and both names point at the same object. ensureSession resets it to null
     * before each load, so observers first see null and then the new list.
     */
    private val _adLoaderLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val adLoaderLiveData: MutableLiveData<Any?> = _adLoaderLiveData

    private val _urlLiveData: MutableLiveData<String> = MutableLiveData<String>()
    @JvmField
    val urlLiveData: MutableLiveData<String> = _urlLiveData

    private val _sessionLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    @JvmField
    val sessionLiveData: MutableLiveData<Any?> = _sessionLiveData

    private var urlString: String = ""

    // The names the fragment, the loading screens and the result callbacks use for this state.
    val tripTypeLiveData: MutableLiveData<Int> get() = _tripTypeLiveData
    val flightUserLiveData: MutableLiveData<FlightUser?> = MutableLiveData<FlightUser?>()
    val inAppSearchLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loaderScreenLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val actions get() = events
    /**
     * The androidx lifecycle scope, which runs on the main thread. It is not the private IO field
     * of the same name; loadAds, ensureSession and dispatchAction launch here.
     */
    val scope: CoroutineScope get() = (this as ViewModel).viewModelScope
    var currentFlight: FlightModel? get() = tempFlight; set(value) { tempFlight = value }
    var flightUser: FlightUser? get() = tempFlightUser; set(value) { tempFlightUser = value }
    var cabinClass: Int get() = tempCabinClass; set(value) { tempCabinClass = value }
    val mixpanelApi: MixpanelAPI get() = mixpanelAPI
    @JvmField
    var lastUrl: String = ""
    var adsRetryCount = 0
    var sessionRetryCount = 0
    var unusedCounterU = 0

    /** The ads list as a flow: each value adLoaderLiveData takes while collected. */
    @Suppress("UNCHECKED_CAST")
    val adsFlow: Flow<List<AdsData>?>
        get() = callbackFlow {
            // The cast is unchecked, so a value that is not a List<AdsData> fails only when it is
            // read downstream. LiveData requires observeForever on the main thread, so this flow
            // must be collected there.
            val observer = Observer<Any?> { trySend(it as List<AdsData>?) }
            adLoaderLiveData.observeForever(observer)
            // Removing the observer when the collector cancels stops the LiveData from holding the
            // flow open after collection ends.
            awaitClose { adLoaderLiveData.removeObserver(observer) }
        }

    /** Route, travellers or cabin changed: load the ads for them. */
    fun loadFlightData() {
        ensureSession()
    }

    /**
     * Counts the attempt, then behaves exactly like ensureSession.
     */
    fun ensureSessionConditional() {
        sessionRetryCount++
        ensureSession()
    }

    fun sendEvent(event: AnalyticsEvent) = handleResult(event)

    init {
        _tripTypeLiveData.value = 0
        _tripTypeLiveData.value = 1
        // The result path of a search, from the activated remote values (both false: LoadingActivity).
        loaderScreenLiveData.postValue(Firebase.remoteConfig.getBoolean("loader_screen"))
        inAppSearchLiveData.postValue(Firebase.remoteConfig.getBoolean("in_app_search"))
    }


    companion object {
    /**
     * Logs a Mixpanel "Ads not loaded" event for a route. A null substring1 is stored as the text
     * "null", because Kotlin's toString on null yields that. Any failure is passed to the logger
     * and never thrown.
     */
    fun trackAdsNotLoaded(
        homeViewModel: HomeViewModel,
        tempFinalDestination: String,
        tempDestination: String,
        substring1: String?,
        substring2: String
    ) {
        try {
            var json = JSONObject()
            json.put("Location", tempFinalDestination + "-" + tempDestination)
            json.put("Date", substring1.toString())
            json.put("AdsNotLoaded", substring2)
            homeViewModel.mixpanelAPI.track("Ads not loaded", json)
        } catch (e: Exception) {
            AnalyticsHolder.logger.error()
        }
    }
    }

    override fun onCleared() {
        // Cancels only the private IO scope, because the lifecycle scope is cancelled by the
        // framework. Flushing then sends any Mixpanel events still queued.
        viewModelJob.cancel()

        mixpanelAPI.flush()
    }


    fun fetchUrl(url1: String) {

        // This uses setValue, so fetchUrl must be called on the main thread. The old URL is
        // cleared before the new request starts.
        _urlLiveData.value = ""
        viewModelScope.launch {
            var baseUrl = (preferences as AppPreferences).getBaseUrl()
            BrowserUrlRequest(this@HomeViewModel, baseUrl.plus(url1)).run()

        }

    }

    /**
     * Runs two independent try blocks. A failure while logging the click does not stop the
     * impression request. The impression is sent only when the bundled kayak_countries.json has a
     * region whose country code matches the selected country, compared in lowercase. For example,
     * with "de" selected, a region with code "DE" triggers a request to the base URL plus
     * aditem.impressionUrl.
     */
    fun trackAdClick(aditem: AdsData, bottomSheet: Boolean, tempCurrentFlight: FlightModel?) {
        try {
            var adsJsonObject = JSONObject()
            adsJsonObject.put("Provider", aditem.site)
            if (bottomSheet) {
                adsJsonObject.put("Ads_placement", "Popup")
            } else {
                adsJsonObject.put("Ads_placement", "Loader")
            }
            adsJsonObject.put("Ads position", 0)
            adsJsonObject.put("Ads type", "Normal")

            mixpanelAPI.track("Clicked ads", adsJsonObject)

            var displayName =
                (preferences as AppPreferences).getSelectedCountry()?.country ?: ""

            analyticsManager.track(
                AdEvent(
                    displayName,
                    (preferences as AppPreferences).getSelectedCountry()?.currencyCode ?: "",
                    if (bottomSheet) "pop_up_ad" else "loader_ad",
                    (preferences as AppPreferences).getSelectedCountry()?.provider ?: "kayak",
                    (tempCurrentFlight?.to?.cityName + "," + tempCurrentFlight?.to?.airportName),
                    (tempCurrentFlight?.from?.cityName + "," + tempCurrentFlight?.from?.airportName)

                )
            )

        } catch (e: Exception) {
            e.printStackTrace()

        }

        var impressionUrl = aditem.impressionUrl

        AnalyticsHolder.logger.debug()
        try {
            var ctrycode =
                ((preferences as AppPreferences).getSelectedCountry()?.countryCode?.lowercase()) ?: ""

            var jsonString: String? = null
            try {
                // Reads the whole asset into one buffer sized by available(). On an IOException
                // jsonString stays null, Gson returns null for it, and the loop below sees an
                // empty list.
                val inputStream = application.assets.open("kayak_countries.json")
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()

                jsonString =
                    String(buffer, charset("UTF-8"))
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            var gson = Gson()

            val listType = CallImpressionRegionListType().getType()

            if (listType != null) {
                var regions: MutableList<RegionModel>? =
                    gson.fromJson<MutableList<RegionModel>?>(jsonString, listType)

                var regionsToShow: MutableList<RegionModel> = ArrayList()
                // A null regions result is replaced by an empty list, so no impression is sent.
                for (region in regions ?: ArrayList()) {
                    var regionCcode = region.countryCode?.lowercase()

                    if (regionCcode == ctrycode) {
                        regionsToShow.add(region)
                    }
                }
                if (regionsToShow.isNotEmpty()) {
                    var baseUrl = (preferences as AppPreferences).getBaseUrl() + impressionUrl
                    viewModelScope.launch {
                        impressionCoroutine(baseUrl)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * If building the new-location fields fails, the method returns before anything is tracked.
     * "From" is paired with the one-way snapshot and "To" with the return snapshot, so each shows
     * null until setTripType has run for that trip type.
     */
    fun trackDestinationClick(fromDestination: Boolean) {
        var json = JSONObject()
        try {
            json.put("New_departure_type", tempFlight?.from?.type)
            json.put("New arrival type", tempFlight?.to?.type)
            json.put("New departure id", tempFlight?.from?.locationid)
            json.put("New arrival id", tempFlight?.to?.locationid)
        } catch (e: Exception) {
            e.printStackTrace()
            return

        }
        try {
            if (fromDestination) {
                json.put("Previous departure", realPreviousFlight?.from?.airportName)
                json.put("New departure", tempFlight?.from?.airportName)
                mixpanelAPI.track("Clicked Destination From", json)


            } else {
                json.put("Previous arrival", previousReturnFlight?.to?.airportName)
                json.put("New arrival", tempFlight?.to?.airportName)
                mixpanelAPI.track("Clicked Destination To", json)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns the current search into an ad request, using the session id saved in shared
     * preferences. Passenger types are listed by presence, not by count. For example, 2 adults and
     * 1 infant give ["adult","seatInfant"]. With no user set, only "adult" is sent, because adults
     * default to 1.
     */
    fun loadAds() {

        var sessionId = (preferences as AppPreferences).sharedPreferences.getString(
            "sessionid",
            ""
        ) ?: ""

        var arrayUser = ArrayList<String>()

        var adultCount = tempFlightUser?.adult ?: 1

        if (adultCount > 0) {
            arrayUser.add("adult")
        }


        var childCount = tempFlightUser?.children ?: 0

        if (childCount > 0) {
            arrayUser.add("child")
        }


        var infantCount = tempFlightUser?.infants ?: 0

        if (infantCount > 0) {
            arrayUser.add("seatInfant")
        }



        // A cabin index outside 0–3 falls back to economy.
        var cabinClassStr = when (tempCabinClass) {
            0 -> "economy" // "Economy"
            1 -> "premiumEconomy" //"Premium Economy"
            2 -> "business" //"Business"
            3 -> "first" // "First"
            else -> "economy"
        }

        // Keeps at most the first three characters of each airport code; a missing location
        // becomes an empty string.
        var src = tempFlight?.from?.airportCode?.take(3) ?: ""
        var dest = tempFlight?.to?.airportCode?.take(3) ?: ""
        var airportInput = AirportInput(src, dest, tempFlight?.date?.startDate)

        var airportsList = listOf(airportInput)
        var adInputData = AdInputData(airportsList, arrayUser, cabinClassStr)

        var code =
            ((preferences as AppPreferences).getSelectedCountry()?.countryCode?.lowercase() ?: "")

        scope.launch {
            // The result goes to HomeAdsResultCallback mode 1.
            adsFetchCoroutine(sessionId, adInputData, code)

        }

    }

    /**
     * The age check uses 19 × 60 × 1000 = 1,140,000 ms. With no stored session_time the default is
     * 0, so the difference equals the current epoch time and a new session is always requested.
     * This uses setValue, so it must run on the main thread.
     */
    fun ensureSession() {

        _adLoaderLiveData.value = null

        var currentTime = System.currentTimeMillis()
        var sessionTime =
            (preferences as AppPreferences).sharedPreferences.getLong("session_time", 0)

        var diffTime = currentTime - sessionTime
        //less than 19mins ..we are reusing the existing session

        if (diffTime < 19.times(60).times(1000)) {
            loadAds()

        } else {
            //generate new session
            var label = (preferences as AppPreferences).savedLabel().toString()

            var ccode = ((preferences as AppPreferences).getSelectedCountry()?.countryCode?.lowercase() ?: "")

            scope.launch {
                sessionStartTime = System.currentTimeMillis()

                // HomeAdsResultCallback mode 2 stores the session and loads the ads.
                sessionIdFetchCoroutine(label, ccode)
            }
        }


    }

    /**
     * Ids 1 to 8 map to UiEvent values; any other id is ignored. The place pickers, ids 6 and 7,
     * also log which end of the route was tapped.
     */
    fun onActionSelected(selectedItemId: Int) {
        when (selectedItemId) {
            1 -> {
                dispatchAction(UiEvent.SWAP)
            }

            2 -> {
                dispatchAction(UiEvent.FROMDATE)
            }

            3 -> {
                dispatchAction(UiEvent.TODATE)
            }

            4 -> {
                dispatchAction(UiEvent.USER)
            }

            5 -> {
                dispatchAction(UiEvent.CLASS)
            }

            6 -> {
                dispatchAction(UiEvent.FROMPLACE)
                trackDestinationClick(true)
            }

            7 -> {
                dispatchAction(UiEvent.TOPLACE)
                trackDestinationClick(false)
            }

            8 -> {
                dispatchAction(UiEvent.BROWSER)

            }

            else -> {

            }
        }
    }


    /**
     * Emitting runs on the main-thread scope, so a slow collector suspends only this coroutine and
     * not the caller.
     */
    private fun dispatchAction(event: UiEvent) {
        scope.launch {
            _events.emit(event)
        }
    }

    /**
     * Logs an ad view to the analytics tracker. The booking button text defaults to "View deal",
     * and the provider defaults to "kayak" when no country is selected.
     */
    fun trackAdView(data: AdsData, bottomSheet: Boolean, tempCurrentFlight: FlightModel?) {
        var bookingButton = data.bookingButtonText ?: "View deal"

        var displayName =
            (preferences as AppPreferences).getSelectedCountry()?.country ?: ""

        analyticsManager.track(
            AdEvent(
                bookingButton,
                displayName,
                (preferences as AppPreferences).getSelectedCountry()?.currencyCode ?: "",
                if (bottomSheet) "pop_up_ad" else "loader_ad",
                (preferences as AppPreferences).getSelectedCountry()?.provider ?: "kayak",
                (tempCurrentFlight?.to?.cityName + "," + tempCurrentFlight?.to?.airportName),
                (tempCurrentFlight?.from?.cityName + "," + tempCurrentFlight?.from?.airportName)

            )
        )
    }

    /**
     * The LiveData is updated first, and the current search is then kept as the previous flight
     * for that trip type. A Mixpanel failure is only printed.
     */
    fun setTripType(tripType: Int) {

        _tripTypeLiveData.value = tripType
        var json = JSONObject()
        try {
            if (tripType == 0) {
                mixpanelAPI.track(
                    "Clicked oneway", json
                )
                realPreviousFlight = tempFlight

            } else {
                mixpanelAPI.track(
                    "Clicked return", json
                )
                previousReturnFlight = tempFlight
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Runs on the private IO scope and passes this view model to startSession together with the
     * event.
     */
    fun handleResult(event: AnalyticsEvent) {
        viewModelScope.launch {
            startSession(event, this@HomeViewModel)
        }
    }
}
