/*
 * Shows hotel and car offers, a list of comparison items and a list of ads, and opens the chosen
 * links in a custom browser tab. The view model drives the screen through two LiveData streams.
 * getOffers picks a hotel or car link built from the region that matches the selected country.
 * getFilter refills the compare adapter. Each tab launch first sets chromeLaunched, which onResume
 * reads so that it skips one list reload when the user comes back. After a successful launch, an
 * analytics event goes through the view model's scope to AuthRepository.startSession.
 */
package app.offers

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.user.model.AnalyticsEvent
import app.user.repository.AuthRepository
import region.RegionCallback
import app.databinding.OffersFragmentBinding
import app.flights.ui.ComponentFragment
import logging.AnalyticsHolder
import logging.AnalyticsLogger
import prefs.AppPreferences
import prefs.Preferences
import app.text.CustomTypefaceSpan
import app.ui.SelectionAdapter
import com.google.gson.Gson
import com.galsabex.lastminuteflights.R
import com.galsabex.lastminuteflights.model.AdsData
import com.galsabex.lastminuteflights.model.CompareToItemsItem
import com.galsabex.lastminuteflights.model.CountryModel
import com.galsabex.lastminuteflights.ui.offers.OffersViewModel
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject
import app.flights.ui.AdsCache
import kotlinx.coroutines.launch

class OffersFragment : ComponentFragment(1),
    RegionCallback {
    private lateinit var binding: OffersFragmentBinding
    private var root: View? = null
    /**
     * Both adapters are created in onCreateView and kept so the observers and onResume can refill
     * them later.
     */
    private var adapter: CompareAdapter? = null
    private var regionAdapter: SelectionAdapter? = null
    @Inject
    lateinit var preferences: Preferences
    // Set when a browser tab was opened, so the list is not reloaded on return
    private var chromeLaunched = false

    val viewModel: OffersViewModel by viewModels()

    /**
     * The binding and both adapters must exist before the observers are registered, because the
     * observer bodies read adapter and the binding.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.offer_layout, container, false)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        root = binding.getRoot()
        adapter = CompareAdapter(this, preferences)
        binding.compareRecycler.setAdapter(adapter)
        regionAdapter = SelectionAdapter(this, preferences, 1)
        binding.offerRecycler.setAdapter(regionAdapter)
        // Code 1 opens the hotel link and code 2 opens the car link. Any other code does nothing,
        // and a null value throws at the !! check.
        viewModel.getOffers().observe(viewLifecycleOwner) { integer: Int? ->
            val url = "http://www.kayak.com/"
            when (integer!!) {
                1 -> {
                    val prefs = preferences as AppPreferences
                    // The selected country code is lowercased, and "us" is used when none is
                    // saved. For example, "DE" becomes "de" and matches a region whose code is
                    // "DE" or "de". Only the first matching region is used, and no link opens when
                    // none matches.
                    val countryCode = prefs.getSelectedCountry()?.countryCode?.lowercase() ?: "us"
                    val filtered =
                        viewModel.regions.filter { it.getCountryCode()?.lowercase() == countryCode }
                    if (filtered.isNotEmpty()) {
                        val hotelday = filtered.get(0)
                        val domain = hotelday.getFullDomainName() ?: url
                        openDeepLink(
                            "${domain}in?a=YOUR_AFFILIATE_ID&encoder=27_1&enc_cid=${(preferences as AppPreferences).getUserId()}&enc_pid=deeplink&url=/hotels/","hotel","deeplink"
                        )
                    }
                }
                2 -> {
                    val prefs = preferences as AppPreferences
                    val countryCode = prefs.getSelectedCountry()?.countryCode?.lowercase() ?: "us"
                    val filtered =
                        viewModel.regions.filter { it.getCountryCode()?.lowercase() == countryCode }

                    if (filtered.isNotEmpty()) {
                        val hotelday = filtered.get(0)
                        val domain = hotelday.getFullDomainName() ?: url
                        openDeepLink(
                            "${domain}in?a=YOUR_AFFILIATE_ID&encoder=27_1&enc_cid=${(preferences as AppPreferences).getUserId()}&enc_pid=deeplink&url=/cars/","car","deeplink")
                    }
                }
                else -> {}
            }
        }
        // Both adapter lists are cleared and refilled on every emission. The regions come from the
        // view model at that moment. A null item list leaves the items empty while the regions are
        // still filled.
        viewModel.getFilter().observe(viewLifecycleOwner) { items: List<CompareToItemsItem>? ->
            if (adapter != null) {
                val regions = viewModel.regions
                adapter?.getItems()?.clear()
                adapter?.getRegions()?.clear()
                items?.let {  adapter?.getItems()?.addAll(it)}
                adapter?.getRegions()?.addAll(regions)
                adapter?.notifyDataSetChanged()
            }
        }


        return root
    }
    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // The flag is cleared first, so later resumes do nothing until something sets it again.
        if (AdsCache.offersNeedReload) {
            AdsCache.offersNeedReload = false
            // Coming back from a browser tab skips one reload and resets chromeLaunched, so the
            // next flagged resume reloads again.
            if (!chromeLaunched) {
                viewModel.setSelectFilterSource(null)
                viewModel.getHotelCompareList()
            } else chromeLaunched = false
            val prefs = preferences as AppPreferences
            val cityName = prefs.savedFlightModel()?.to?.cityName ?: ""
            val prefix = getString(R.string.compare_price_in)
            // The span starts at prefix.length, so the bold part includes the joining space. For
            // example, with prefix "Compare prices in" and city "Paris", the bold text is "
            // Paris". A missing city leaves only the prefix and a trailing space.
            val title = "$prefix $cityName"
            val typeface = ResourcesCompat.getFont(requireContext(), R.font.inter_bold)

            // If the font can't be loaded, typeface!! throws, and the catch shows the title
            // without the span.
            try {
                val spannable = SpannableStringBuilder(title)
                spannable.setSpan(CustomTypefaceSpan(typeface!!), prefix.length, title.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.emptyStateText.setText(spannable)
            } catch (e: Exception) {
                binding.emptyStateText.setText(title)
            }
            // A null or empty ad list hides the ad recycler.
            if (AdsCache.ads?.isEmpty() == false)
                binding.offerRecycler.visibility = View.VISIBLE
            else
                binding.offerRecycler.visibility = View.GONE
            regionAdapter?.setItems(AdsCache.ads)
        }

    }
    override fun onCurrencyChanged(fromCode: CountryModel?, toCode: CountryModel?) {
    }
    override fun onCountrySelected(model: CountryModel) {
    }

    /**
     * The item's deep link is URL-encoded into the url parameter of a booking link. A null item
     * encodes "" and still produces a link. The link is opened with category "flight" and medium
     * "ads".
     */
    override fun onCompareItemClicked(data: CompareToItemsItem?) {
        val encoded = try {
            URLEncoder.encode(data?.deepLink ?: "", "utf-8")
        }catch (exception: UnsupportedEncodingException) {
            exception.printStackTrace()
            data?.deepLink
        }

        val prefs = preferences as AppPreferences
        val countryCode = prefs.getSelectedCountry()
        val cluster_id = prefs.getCluster()
        // The country code is lowercased, with "us" when none is selected. The cluster value is
        // appended as it is.
        val  deeplink = "https://partner.example/book/car?url=" +  encoded + "&countryCode=" + (countryCode?.getCountryCode()?.lowercase() ?: "us") + "&cluster="+cluster_id
        openDeepLink(deeplink, "flight", "ads")
    }

    /**
     * Builds the same booking link as onCompareItemClicked, but launches the tab itself without
     * the new-task flag and records the click through sendTrackingRequest.
     */
    override fun onAdClicked(data: AdsData?) {
        val deepLink = data?.deepLink ?: ""
        val encoded = try {
            URLEncoder.encode(deepLink, "utf-8")
        }catch (exception: UnsupportedEncodingException) {
            exception.printStackTrace()
            deepLink
        }


        val prefs = preferences as AppPreferences
        val countryCode = prefs.getSelectedCountry()
        val cluster_id = prefs.getCluster()
        val deeplink = "https://partner.example/book/car?url=" +  encoded + "&countryCode=" + (countryCode?.getCountryCode()?.lowercase() ?: "us") + "&cluster="+cluster_id
        AnalyticsLogger.log()
        val intentBuilder = CustomTabsIntent.Builder()
        intentBuilder.setShowTitle(true)
        val customTabsIntent = intentBuilder.build()
        try {
            // The flag is set before launching, so the resume after the tab closes skips the
            // reload.
            chromeLaunched = true
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(requireActivity(), Uri.parse(deeplink))
            // Tracking is sent only when launchUrl did not throw.
            sendTrackingRequest()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * A null or empty link does nothing. Launch failures are caught and printed, and in that case
     * no analytics event is posted.
     */
    fun openDeepLink(deeplink: String?, category:String, medium:String) {
        if (deeplink?.isNotEmpty() == true) {
            AnalyticsLogger.log()
            val intentBuilder = CustomTabsIntent.Builder()
            intentBuilder.setShowTitle(true)
            val customTabsIntent = intentBuilder.build()
            try {
                chromeLaunched = true
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                customTabsIntent.launchUrl(requireActivity(), Uri.parse(deeplink));
                val prefs = preferences as AppPreferences
                val source = prefs.getLaunchSource()
                // The launch sources "push" and "local" are reported as they are. Any other source
                // is replaced by the stored source name.
                val querySource = if(source == "push") "push" else if(source == "local") "local" else prefs.getSourceName()
                val analyticsEvent = AnalyticsEvent(prefs.getUserId(), medium, querySource, category, prefs.getSelectedCountry()?.getCountryCode())
                postAnalyticsEvent(analyticsEvent)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

        }
    }

    /**
     * Posts the same kind of event as openDeepLink, with medium fixed to "ads" and category fixed
     * to "flight".
     */
    fun sendTrackingRequest() {
        val prefs = preferences as AppPreferences
        val userId = prefs.getUserId()
        val medium = prefs.getLaunchSource()
        val querySource = if(medium == "push") "push" else if(medium == "local") "local" else prefs.getSourceName()

        val analyticsEvent = AnalyticsEvent(userId, "ads", querySource, "flight", prefs.getSelectedCountry()?.getCountryCode())
        postAnalyticsEvent(analyticsEvent)
    }

    /**
     * Runs in the view model's scope, so posting continues after the tab opens. Type 1 sends the
     * session result to the analytics branch of OffersResultCallback.
     */
    private fun postAnalyticsEvent(analyticsEvent: AnalyticsEvent) {
        val model = viewModel
        model.getScope().launch {
            Gson().toJson(analyticsEvent)
            AnalyticsHolder.logger.tag("START_SESSION")
            AnalyticsLogger.log()
            AuthRepository(model.application).startSession(analyticsEvent, OffersResultCallback(model, 1))
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

}
