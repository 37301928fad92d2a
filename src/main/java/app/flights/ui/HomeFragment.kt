/*
 * Home flight-search screen: it keeps the chosen route, dates, travellers and cabin class, shows
 * them, and turns them into a referral request URL when the user searches. onCreateView restores
 * the saved FlightModel, FlightUser and cabin index from Preferences and resets the dates to today
 * and tomorrow. It also wires observers that copy view model flags into fields. performSearch runs
 * a fixed chain: network check, a one-time ad sheet, validation, parameter extraction, tracking,
 * URL building, then a results activity or viewModel.fetchUrl. Route and date changes return
 * through onActivityResult, and traveller or cabin changes go through updatePassengerSummary; both
 * redraw, push state into the view model and save it.
 */
package app.flights.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galsabex.lastminuteflights.R
import com.galsabex.lastminuteflights.model.AdsData
import com.galsabex.lastminuteflights.model.FLIGHTLOCModel
import com.galsabex.lastminuteflights.model.FlightModel
import com.galsabex.lastminuteflights.model.FlightUser
import com.galsabex.lastminuteflights.model.RegionModel
import com.galsabex.lastminuteflights.model.SelectedDateModel
import com.galsabex.lastminuteflights.ui.calendar.CalendarActivity
import com.galsabex.lastminuteflights.ui.flightplace.FlightPlaceActivity
import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel
import com.galsabex.lastminuteflights.ui.loader.LoaderActivity
import com.galsabex.lastminuteflights.ui.loader.LoadingActivity
import app.databinding.CardOfferBinding
import app.databinding.FragmentHomeBinding
import app.listeners.ClickHandler
import prefs.Preferences
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.ItemClickListener
import androidx.lifecycle.Observer
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import java.nio.charset.Charset
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

/**
 * The fields flightModel, flightUser and cabinClass hold the in-memory search state. Every
 * display, URL and analytics method reads them, and updateLocationAndDates and
 * updatePassengerSummary write them back to Preferences.
 */
class HomeFragment : ComponentFragment(0) {

    lateinit var binding: FragmentHomeBinding
    val viewModel: HomeViewModel by viewModels()
    /**
     * Route and dates. It starts as the saved model or a default route built in onCreateView, and
     * is replaced whole by results from the place and calendar screens.
     */
    var flightModel: FlightModel? = null
    /**
     * Passenger counts. Every method that counts travellers reads null as one adult, no children
     * and no infants.
     */
    var flightUser: FlightUser? = null
    @Inject
    lateinit var preferences: Preferences
    private var rootView: View? = null
    var adHelper : BottomSheetDialog? = null
    @JvmField
    var adOpened = false
    var adList: List<AdsData>? = null
    /**
     * Set by showAd before the sheet appears, so the next performSearch call skips the ad and runs
     * the search.
     */
    var adsShown = false
    /**
     * Cabin index: 1 premium economy, 2 business, 3 first, and any other value economy in the
     * label and URL strings. It is stored under flightpos.
     */
    var cabinClass = 0
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Mirrors inAppSearchLiveData. When true, performSearch hands the URL to viewModel.fetchUrl
     * instead of starting an activity.
     */
    var searchInProgress = false
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    /**
     * Fixed when the fragment object is built; onCreateView derives the default start and end
     * dates from it.
     */
    private val today = LocalDate.now()
    private var tomorrow = LocalDate.now().plusDays(1)
    /**
     * Mirrors loaderScreenLiveData and picks LoaderActivity over LoadingActivity in performSearch.
     */
    var useLoaderActivity=false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and is read by updatePassengerSummary and updateLocationAndDates. It
        // must therefore be set before the observers or the calls at the end of this method can
        // use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.setViewModel(viewModel)
        // Lets the layout's view model expressions refresh as their LiveData values change.
        binding.lifecycleOwner = this
        firebaseAnalytics = Firebase.analytics
        rootView = binding.root

        // Each traveller set from the view model replaces the local copy and is then redrawn and
        // persisted.
        viewModel.flightUserLiveData.observe(viewLifecycleOwner) { user ->
            flightUser = user
            updatePassengerSummary()
        }
        // Collected only while the view is at least started; the latest list is kept in adList.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.adsFlow.collect { ads -> adList = ads }
        }
        // A trip type change decides whether the return date is used, so the route and date lines
        // are redrawn.
        viewModel.tripTypeLiveData.observe(viewLifecycleOwner) {
            updateLocationAndDates()
        }
        viewModel.inAppSearchLiveData.observe(viewLifecycleOwner) { inProgress ->
            searchInProgress = inProgress
        }
        viewModel.loaderScreenLiveData.observe(viewLifecycleOwner) { useLoader ->
            useLoaderActivity = useLoader
        }
        // The ads list, the in-app search link and its error message, and the view model's actions.
        viewModel.adLoaderLiveData.observe(viewLifecycleOwner, Observer(SnackbarMessageHandler(this, 0)))
        viewModel.urlLiveData.observe(viewLifecycleOwner, Observer(SnackbarMessageHandler(this, 2)))
        viewModel.sessionLiveData.observe(viewLifecycleOwner, Observer(SnackbarMessageHandler(this, 3)))
        // The collector is given the fragment itself, so it can reach the public fields and
        // methods here.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            FlightFlowCollector(this@HomeFragment).collect()
        }

        // Restore the last session; cabinClass falls back to 0, economy, when nothing was stored.
        flightModel = preferences.savedFlightModel()
        flightUser = preferences.savedFlightUser()
        cabinClass = preferences.sharedPreferences.getInt("flightpos", 0)
        // Recomputed from today so the default dates are one day apart, start today and end
        // tomorrow, both as yyyy-MM-dd.
        tomorrow = today.plusDays(1)
        val startDate = dateFormatter.format(today)
        val endDate = dateFormatter.format(tomorrow)

        // Default route used when no flight has been saved yet
        val gson = Gson()
        // Fallback origin, parsed from embedded JSON into the same model type the place picker
        // returns.
        val defaultFrom: FLIGHTLOCModel = gson.fromJson(
            "{\n  \"airportName\": \"All airports\",\n  \"airportCode\": \"NYC\",\n  \"cityName\": \"New York\",\n  \"country\": \"United States\",\n  \"region\": \"New York\",\n  \"latitude\": \"40.75096\",\n  \"longitude\": \"-73.98741\",\n  \"countryCode\": \"US\",\n  \"type\": \"airport\",\n  \"locationid\": \"59560\",\n  \"timezone\": \"America/New_York\",\n  \"utc\": \"-04:00\",\n  \"images\": [\n    \"https://content.r9cdn.net/rimg/dimg/8c/a9/d1b21b20-city-15830-16eb6a60801.jpg?width=128&height=128&xhint=1887&yhint=913&outputtype=JPEG&crop=true\",\n    \"https://content.r9cdn.net/rimg/dimg/8c/a9/d1b21b20-city-15830-16eb6a60801.jpg?width=128&height=128&xhint=1887&yhint=913&outputtype=WEBP&crop=true\"\n  ]\n}",
            FLIGHTLOCModel::class.java
        )
        val defaultTo: FLIGHTLOCModel = gson.fromJson(
            "{\n  \"airportName\": \"All airports\",\n  \"airportCode\": \"LON\",\n  \"cityName\": \"London\",\n  \"country\": \"United Kingdom\",\n  \"region\": \"England\",\n  \"latitude\": \"51.50735\",\n  \"longitude\": \"-0.12766\",\n  \"countryCode\": \"GB\",\n  \"type\": \"airport\",\n  \"locationid\": \"29230\",\n  \"timezone\": \"Europe/London\",\n  \"utc\": \"+01:00\",\n  \"images\": [\n    \"https://content.r9cdn.net/rimg/dimg/8a/d8/29dcb2f0-city-28501-17579c53c1d.jpg?width=128&height=128&xhint=1560&yhint=1280&outputtype=JPEG&crop=true\",\n    \"https://content.r9cdn.net/rimg/dimg/8a/d8/29dcb2f0-city-28501-17579c53c1d.jpg?width=128&height=128&xhint=1560&yhint=1280&outputtype=WEBP&crop=true\"\n  ]\n}\n",
            FLIGHTLOCModel::class.java
        )

        val savedModel = flightModel
        // A first launch stores the default route at once. A restored route keeps its places but
        // gets today and tomorrow as dates, which drops dates left from an earlier session.
        if (savedModel == null) {
            flightModel = FlightModel(defaultFrom, defaultTo, SelectedDateModel(startDate, endDate))
            preferences.saveFlightModel(flightModel)
        } else {
            savedModel.date = SelectedDateModel(startDate, endDate)
        }

        // Both calls run after flightModel and flightUser are settled. updateLocationAndDates also
        // saves the date reset made just above.
        updatePassengerSummary()
        updateLocationAndDates()
        return rootView
    }

    /**
     * Entry point for a search. Each early return changes no state except the ad case, which sets
     * adsShown, so a second press after the ad goes on to the search.
     */
    fun performSearch() {
        // Check network connectivity
        val connectivityManager = requireActivity().application
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        // Counts only Wi-Fi, cellular or Ethernet transports. With no active network the
        // capabilities are null, so the check fails.
        val isNetworkAvailable = capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        if (!isNetworkAvailable) {
            val networkError = getString(R.string.networkerrror)
            Toast.makeText(requireActivity(), networkError, Toast.LENGTH_SHORT).show()
            return
        }

        // Check if ads exist and handle pre-search ad display
        if (!AdsCache.ads.isNullOrEmpty() && !adsShown) {
            showAd()
            return
        }

        // Validate required flight data
        if (flightModel?.from?.airportName == null ||
            flightModel?.to?.airportName == null) {
            val destinationAlert = getString(R.string.destination_alert)
            Toast.makeText(requireActivity(), destinationAlert, Toast.LENGTH_SHORT).show()
            return
        }
        // Without dates the search stops silently, with no message.
        if (flightModel?.date == null) {
            return
        }

        // Extract and process search parameters
        val searchParams = extractSearchParameters()

        // Track analytics
        trackSearchClick(searchParams)

        // Build search URL
        val baseUrl = buildSearchUrl(searchParams)
        // Passenger and cabin parameters go after the route and label, so the URL ends with the
        // children list when one is present.
        val finalUrl = appendPassengerInfo(baseUrl, searchParams)

        // Navigate to results
        if (!searchInProgress) {
            if(!useLoaderActivity)
            launchResultsActivity(finalUrl)
        else  launchNewResultsActivity(finalUrl)
        } else {
            viewModel.fetchUrl(finalUrl)
        }
    }

    /**
     * Shows a bottom dialog for the best-ranked cached ad, reports it through
     * viewModel.trackAdClick with the flag true and the saved model, and loads the advertiser logo
     * into the card.
     */
    private fun showAd() {
        val ads = AdsCache.ads ?: return // Prevent null access
        if (ads.isNotEmpty() && !adsShown) {
            // Set before anything can fail, so an exception while building the dialog still keeps
            // the ad from showing on the next press.
            adsShown = true

            // Find the ad with the lowest priority (Rank)
            val adItem = ads.minByOrNull { it.getRank() ?: 1 } ?: return


            viewModel.trackAdClick(adItem, true, preferences.savedFlightModel())

            // Inflate view using DataBinding
            val offerBinding = CardOfferBinding.inflate(layoutInflater)

            // Set up the dialog
            val builder = AlertDialog.Builder(requireActivity(), R.style.CustomDialog).apply {
                setView(offerBinding.root)
            }
            val dialog = builder.create()
            // After show(), the window is stretched to full width with wrapped height and pinned
            // to the bottom of the screen.
            dialog.show()
            dialog.setCanceledOnTouchOutside(true)

            // Configure dialog window
            dialog.window?.apply {
                setGravity(Gravity.BOTTOM)
                val layoutParams = attributes
                layoutParams.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.BOTTOM
                }
                attributes = layoutParams
            }

            // Set up click listeners
            offerBinding.priceText.setOnClickListener(
                ItemClickListener(this, adItem, 1, dialog)
            )
            dialog.setOnDismissListener(AlertDialogDismissListener(dialog, this))
            offerBinding.titleText.setOnClickListener(ClickHandler(2, this, dialog))

            // Populate data
            offerBinding.subtitleText.text = adItem.getHeadline() ?: ""
            offerBinding.footerText.text = adItem.getDescription() ?: ""

            // Handle logo loading
            var logo = adItem.getLogoUrl() ?: ""
            // Strips that exact query fragment from the logo path before a host is put in front of
            // it.
            logo = logo.replace("&padX=5&padY=5", "") // Remove padding

            // Any failure in this block, such as a missing asset or bad JSON, is only logged, and
            // the dialog stays up without a logo.
            try {
                // The country falls back to us, the same default the search URL uses.
                val country = preferences.getSelectedCountry()?.countryCode?.lowercase(Locale.ROOT) ?: "us"
                val jsonString: String? = try {
                    val stream = requireContext().assets.open("kayak_countries.json")
                    val buffer = ByteArray(stream.available())
                    stream.read(buffer)
                    stream.close()
                    String(buffer, Charset.forName("UTF-8"))
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }

                val gson = Gson()
                val listOfMyClassObject = object : TypeToken<List<RegionModel>>() {}.type
                // Parses the bundled country table. The first entry whose countryCode matches,
                // ignoring case, supplies the host prefix.
                val regionList: List<RegionModel> = gson.fromJson(jsonString, listOfMyClassObject)

                val regions = regionList.filter { it.countryCode?.lowercase(Locale.ROOT) == country }
                if (regions.isNotEmpty()) {
                    val region = regions.first()
                    // The logo path is joined to the region's fullDomainName; a null domain leaves
                    // just the path.
                    val logoUrl = (region.fullDomainName ?: "") + logo

                    Timber.d("Showing search ad")

                    AdsCache.loadImage(offerBinding.imageView9, requireActivity(), logoUrl)
                }
            } catch (e: Exception) {
                Timber.e("Search ad could not be shown")
            }
        }
    }

    // Data class for cleaner parameter handling

    private data class SearchParameters(
        val adults: Int,
        val children: Int,
        val infants: Int,
        val childList: List<String>,
        val tripType: Int,
        val cabinClassString: String,
        val totalTravelers: Int,
        val languageCode: String,
        val countryCode: String,
        val currencyCode: String,
        val label: Int,
        val from: String?,
        val to: String?,
        val startDate: String?,
        val endDate: String?
    )

    /**
     * Collects everything the URL and tracking need into one snapshot. For example, a null
     * flightUser gives 1 adult, 0 children, 0 infants and totalTravelers 1.
     */
    private fun extractSearchParameters(): SearchParameters {
        val adults = flightUser?.adult ?: 1
        val children = flightUser?.children ?: 0
        val infants = flightUser?.infants ?: 0
        val childList = flightUser?.childlist ?: listOf()
        val totalTravelers = adults + children + infants
        val tripType = viewModel.tripTypeLiveData.value ?: DEFAULT_INDEX
        /**
         * The provider decides the premium spelling. Index 1 gives premium for the default
         * provider string and premiumeconomy for any other provider.
         */
        val affiliatePartner = preferences.getSelectedCountry()?.provider ?: "kayak"

        val cabinClassString = when (cabinClass) {
            1 -> if (affiliatePartner == "kayak") "premium" else "premiumeconomy"
            2 -> "business"
            3 -> "first"
            else -> "economy"
        }

        val languageCode = preferences.sharedPreferences.getString("language", "en") ?: "en"
        val countryCode = preferences.getSelectedCountry()?.countryCode?.lowercase(Locale.ROOT) ?: "us"
        val currencyCode = preferences.getSelectedCountry()?.currencyCode ?: "USD"
        /**
         * The label is an Int from Preferences and goes into the URL unchanged.
         */
        val label = preferences.savedLabel()

        return SearchParameters(
            adults = adults,
            children = children,
            infants = infants,
            childList = childList,
            tripType = tripType,
            cabinClassString = cabinClassString,
            totalTravelers = totalTravelers,
            languageCode = languageCode,
            countryCode = countryCode,
            currencyCode = currencyCode,
            label = label,
            from = flightModel?.from?.airportCode?.take(3),
            to = flightModel?.to?.airportCode?.take(3),
            startDate = flightModel?.date?.startDate,
            endDate = flightModel?.date?.endDate
        )
    }

    /**
     * The tracker call is wrapped in a catch, so a tracking error is printed and does not stop the
     * search.
     */
    private fun trackSearchClick(params: SearchParameters) {
        try {
            viewModel.mixpanelApi.run {
                // Track the "Clicked search" event in Mixpanel with relevant properties
                track("Clicked search", JSONObject().apply {
                    // Null names or dates appear as the text null inside these joined strings.
                    put("Destination", "${flightModel?.from?.airportName}-${flightModel?.to?.airportName}")
                    put("Class", params.cabinClassString)
                    put("Date", "${flightModel?.date?.startDate}-${flightModel?.date?.endDate}")
                    put("Travelers", params.totalTravelers)
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A one-way trip (tripType equals DEFAULT_INDEX) omits returnDate; any other trip type puts it
     * between departureDate and label. Example: en, us, USD, NYC to LON gives
     * api/v1/flights/referral/generate?languageCode=en&countryCode=us&currencyCode=USD&origin=NYC&destination=LON&departureDate=,
     * then the start date, then &label= and the label.
     */
    private fun buildSearchUrl(params: SearchParameters): String {
        return if (params.tripType == DEFAULT_INDEX) {
            BASE_URL + LANGUAGE_CODE + params.languageCode +
                    COUNTRY_CODE + params.countryCode +
                    CURRENCY_CODE + params.currencyCode +
                    ORIGIN + params.from +
                    DESTINATION + params.to +
                    DEPARTURE_DATE + params.startDate +
                    LABEL + params.label
        } else {
            BASE_URL + LANGUAGE_CODE + params.languageCode +
                    COUNTRY_CODE + params.countryCode +
                    CURRENCY_CODE + params.currencyCode +
                    ORIGIN + params.from +
                    DESTINATION + params.to +
                    DEPARTURE_DATE + params.startDate +
                    RETURN_DATE + params.endDate +
                    LABEL + params.label
        }
    }

    /**
     * Adds adults, cabin and a pipe-separated children list in which each infant is written as 1L.
     * Example: 2 adults, economy, one child entry of 5 with the years word, and 1 infant give
     * &adults=2&cabinClass=economy&children=5|1L.
     */
    private fun appendPassengerInfo(baseUrl: String, params: SearchParameters): String {
        // Used only to loop once per infant. An infant count of 0 gives the empty range 1..0.
        val infantList = mutableListOf<Int>()
        for (infant in 1..params.infants) {
            infantList.add(infant)
        }
        val years = getString(R.string.years)
        var parameterHandler = baseUrl +
                ADULTS + params.adults +
                CABIN_CLASS + params.cabinClassString

        // Add children information
        if (params.children != 0) {
            parameterHandler += CHILDREN
            for (child in params.childList) {
                // Removes the localized years word and all spaces, so an entry made of an age, a
                // space and that word becomes just the age.
                parameterHandler += child.replace(years, "").replace(" ", "") + "|"
            }
        }

        // Add infants information
        if (params.infants != 0) {
            // When children already opened the parameter, infants only add entries. Without
            // children, the parameter is opened here first.
            if (params.children != 0) {
                for (infant in infantList) {
                    parameterHandler += "1L|"
                }
            } else {
                parameterHandler += CHILDREN
                for (infant in infantList) {
                    parameterHandler += "1L|"
                }
            }
        }

        // Remove the trailing '|' character if added
        if (params.children != 0 || params.infants != 0) {
            parameterHandler = parameterHandler.dropLast(1)
        }

        return parameterHandler
    }

    /**
     * The LoadingActivity path. Unlike launchNewResultsActivity, it also logs the Firebase search
     * event with the continue_search text.
     */
    private fun launchResultsActivity(url: String) {
        val intent = Intent(requireContext(), LoadingActivity::class.java).apply {
            putExtra("url", url)
            // The route codes travel with the URL as separate extras, cut to three characters as
            // in the URL.
            putExtra("from", flightModel?.from?.airportCode?.take(3))
            putExtra("to", flightModel?.to?.airportCode?.take(3))
        }
        startActivity(intent)
        logSearchClick(getString(R.string.continue_search))
    }

    private fun launchNewResultsActivity(url: String) {
        val intent = Intent(requireContext(), LoaderActivity::class.java).apply {
            putExtra("url", url)
            putExtra("from", flightModel?.from?.airportCode?.take(3))
            putExtra("to", flightModel?.to?.airportCode?.take(3))
        }
        startActivity(intent)
    }

    /**
     * Sends EVENT_NAME to Firebase Analytics with the route, dates, traveller count, class and
     * region. Class names here are in display style, e.g. Premium Economy for index 1 with a
     * provider other than the default string, and differ from the URL spellings.
     */
    fun logSearchClick(text: String) {
        val tripType = viewModel.tripTypeLiveData.value ?: DEFAULT_INDEX
        val adults = flightUser?.adult ?: 1
        val children = flightUser?.children ?: 0
        val infants = flightUser?.infants ?: 0
        val totalTravelers = adults + children + infants
        val affiliatePartner = preferences.getSelectedCountry()?.provider ?: "kayak"
        val cabinClassString = when (cabinClass) {
            1 -> if (affiliatePartner == "kayak") "Premium" else "Premium Economy"
            2 -> "Business"
            3 -> "First"
            else -> "Economy"
        }

        val bundle = Bundle().apply {
            putString("text", text)
            putString("location", "${flightModel?.from?.cityName}")
            putString("date", flightModel?.date?.startDate)
            putString("arrival_location", "${flightModel?.to?.cityName}")

            // One-way trips send no return_date; all other trip types send it along with the type
            // round-trip.
            if (tripType == DEFAULT_INDEX) {
                putString("type", "one-way")
            } else {
                putString("return_date", flightModel?.date?.endDate)
                putString("type", "round-trip")
            }

            putInt("count", totalTravelers)
            putString("travel_class", cabinClassString)
            // The region falls back to us when no country is selected.
            putString("region", preferences.getSelectedCountry()?.countryCode?.lowercase() ?: "us")
        }

        firebaseAnalytics.logEvent(EVENT_NAME, bundle)
    }

    /**
     * Redraws the traveller line, pushes flightUser and cabinClass into the view model and
     * persists both. Example: 2 adults, 1 child and cabin 2 show 3, the traveller string, a slash
     * and the business string.
     */
    fun updatePassengerSummary() {
        val adults = flightUser?.adult ?: 1
        val children = flightUser?.children ?: 0
        val infants = flightUser?.infants ?: 0
        val totalTravelers = adults + children + infants

        // The view model gets the user and reloads, then gets the cabin and reloads again, so each
        // load sees the values set up to that point.
        viewModel.flightUser=flightUser
        viewModel.loadFlightData()

        val cabinClassString = when (cabinClass) {
            1 -> getString(R.string.premium_economy)
            2 -> getString(R.string.business)
            3 -> getString(R.string.first_class)
            else -> getString(R.string.economy)
        }

        binding.travellerText.text = "$totalTravelers ${getString(R.string.traveller)}/$cabinClassString"

        viewModel.cabinClass=cabinClass
        viewModel.loadFlightData()

        // Stored as JSON under flightuser, or as an empty string when there is no user. flightpos
        // is the key onCreateView reads back into cabinClass.
        val flightUserString = if (flightUser == null) "" else Gson().toJson(flightUser)
        preferences.sharedPreferences.edit().putString("flightuser", flightUserString).apply()
        preferences.sharedPreferences.edit().putInt("flightpos", cabinClass).apply()
    }

    /**
     * Highlights one of four cabin views with the cabinsel background and blu2 text, and resets
     * the rest to cabinunsel and txt4. Indexes 0, 1 and 2 select economy, premium and business;
     * any other value selects first. Null views are skipped.
     */
    fun updateCabinSelection(
        cabinClass: Int,
        economyText: TextView?,
        premiumText: TextView?,
        businessText: TextView?,
        firstText: TextView?
    ) {
        when (cabinClass) {
            0 -> {
                economyText?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.cabinsel)
                premiumText?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.cabinunsel)
                businessText?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.cabinunsel)
                firstText?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.cabinunsel)

                economyText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.blu2))
                premiumText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt4))
                businessText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt4))
                firstText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt4))
            }

            1 -> {
                economyText?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.cabinunsel)
                premiumText?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.cabinsel)
                businessText?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.cabinunsel)
                firstText?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.cabinunsel)

                economyText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt4))
                premiumText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.blu2))
                businessText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt4))
                firstText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt4))
            }

            2 -> {
                economyText?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.cabinunsel)
                premiumText?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.cabinunsel)
                businessText?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.cabinsel)
                firstText?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.cabinunsel)

                economyText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt4))
                premiumText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt4))
                businessText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.blu2))
                firstText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt4))
            }

            else -> {
                economyText?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.cabinunsel)
                premiumText?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.cabinunsel)
                businessText?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.cabinunsel)
                firstText?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.cabinsel)

                economyText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt4))
                premiumText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt4))
                businessText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt4))
                firstText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.blu2))
            }
        }
    }


    fun openCalendar(item: Int) {

        // singledate is true only when the trip type is DEFAULT_INDEX, the one-way case.
        val singleDate = viewModel.tripTypeLiveData.value == DEFAULT_INDEX
        val intent = Intent(requireContext(), CalendarActivity::class.java)
        intent.putExtra("ishotel", true)
        intent.putExtra("position", item)
        intent.putExtra("data", flightModel)
        intent.putExtra("limitdate", "")
        intent.putExtra("singledate", singleDate)
        // The calendar result comes back through onActivityResult under code 102.
        startActivityForResult(intent, 102, null)


    }

    /**
     * Opens the place picker with the current model for the slot given by item; its result is
     * handled under code 101.
     */
    fun openFlightPlace(item: Int) {
        val intent = Intent(requireContext(), FlightPlaceActivity::class.java)
        intent.putExtra("position", item)
        intent.putExtra("itemposition", 0)
        intent.putExtra("data", flightModel)
        startActivityForResult(intent, 101, null)
    }

    /**
     * Builds the route and date lines from flightModel, then hands the model to the view model and
     * saves it. Every route or date change ends on this method.
     */
    fun updateLocationAndDates() {
        // Read values from flightModel, falling back to empty strings
        val fromAirportCode = flightModel?.from?.airportCode?.take(3) ?: ""
        var fromCityName: String? = flightModel?.from?.cityName ?: ""
        val fromAirportName = flightModel?.from?.airportName ?: ""
        val toAirportCode = flightModel?.to?.airportCode?.take(3) ?: ""
        var toCityName: String? = flightModel?.to?.cityName ?: ""
        val toAirportName = flightModel?.to?.airportName ?: ""

        // If names are same, use country name instead
        if (fromAirportName == fromCityName) fromCityName = flightModel?.from?.country
        if (toAirportName == toCityName) toCityName = flightModel?.to?.country

        // Update location display
        val fromDisplay = "$fromAirportName, $fromCityName ($fromAirportCode)"
        val toDisplay = "$toAirportName, $toCityName ($toAirportCode)"
        binding.fromText.text = fromDisplay
        binding.toText.text = toDisplay

        // Update departure date display
        var departureDateString = ""
        // Missing or unparseable dates are caught and leave the departure label empty.
        if (flightModel?.date != null) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            try {
                val startDate = LocalDate.parse(flightModel?.date?.startDate, formatter)
                val endDate = LocalDate.parse(flightModel?.date?.endDate, formatter)
                // Display pattern: two-digit day, short month and short weekday, in the default
                // locale.
                val displayFormatter = DateTimeFormatter.ofPattern("dd MMM, EEE")
                departureDateString = displayFormatter.format(startDate)
                displayFormatter.format(endDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Update return date display
        var returnDateString = ""
        if (flightModel?.date != null) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            try {
                val startDate = LocalDate.parse(flightModel?.date?.startDate, formatter)
                val endDate = LocalDate.parse(flightModel?.date?.endDate, formatter)
                val displayFormatter = DateTimeFormatter.ofPattern("dd MMM, EEE")
                val formattedStartDate = displayFormatter.format(startDate)
                val formattedEndDate = displayFormatter.format(endDate)

                // When start and end fall on the same day, the return label shows the day after
                // the start.
                returnDateString = if (formattedStartDate == formattedEndDate) {
                    displayFormatter.format(startDate.plusDays(1))
                } else {
                    formattedEndDate
                }
            } catch (dateException: Exception) {
                dateException.printStackTrace()
            }
        }

        // Update date displays
        binding.departureText.text = departureDateString
        binding.returnText.text = returnDateString

        // Update viewModel and save preferences
        viewModel.currentFlight=flightModel
        viewModel.loadFlightData()
        preferences.saveFlightModel(flightModel)
    }


    /**
     * Branches on resultCode 102 for calendar results and 101 for place results, the same numbers
     * openCalendar and openFlightPlace pass as request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            102 -> {
                if (data != null) {
                    data.getIntExtra("position", 0)
                    // A result without a FlightModel extra sets flightModel to null, and the
                    // redraw then shows empty names and dates.
                    flightModel = data.getSerializableExtra("data") as? FlightModel
                    updateLocationAndDates()
                }
            }

            101 -> {
                if (data != null) {
                    data.getIntExtra("itemposition", -1)
                    val modelTemp = data.getSerializableExtra("data") as? FlightModel

                    // Check if the source and destination are the same
                    if (modelTemp?.from == modelTemp?.to) {
                        val sameLocationAlert = getString(R.string.same_loc_alert)
                        Toast.makeText(requireActivity(), sameLocationAlert, Toast.LENGTH_SHORT).show()
                        return
                    }

                    // Update and apply the new model
                    flightModel = modelTemp
                    updateLocationAndDates()
                }
            }
        }
    }


    /**
     * Query-string pieces joined in the order used by buildSearchUrl and appendPassengerInfo.
     * Every key after the first carries its own leading ampersand.
     */
    companion object {
        private const val EVENT_NAME = "search_button_clicked"
        private const val BASE_URL = "api/v1/flights/referral/generate?"
        private const val LANGUAGE_CODE = "languageCode="
        private const val COUNTRY_CODE = "&countryCode="
        private const val CURRENCY_CODE = "&currencyCode="
        private const val ORIGIN = "&origin="
        private const val DESTINATION = "&destination="
        private const val DEPARTURE_DATE = "&departureDate="
        private const val RETURN_DATE = "&returnDate="
        private const val LABEL = "&label="
        private const val ADULTS = "&adults="
        private const val CABIN_CLASS = "&cabinClass="
        private const val CHILDREN = "&children="
        /**
         * Trip type 0 counts as one-way throughout this fragment and is the fallback when
         * tripTypeLiveData has no value.
         */
        const val DEFAULT_INDEX = 0
    }

}
