/*
 * Loads the regions from the kayak_countries.json asset and exposes them as LiveData: the raw
 * region list, the flattened country list, and the results of a case-insensitive name search over
 * that country list. It also reports region changes to Mixpanel. Parsing happens synchronously in
 * init, while flattening runs in a main-thread coroutine that is launched first but runs
 * afterwards.
 */
package com.galsabex.lastminuteflights.ui.region

import com.mixpanel.android.mpmetrics.MixpanelAPI
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galsabex.lastminuteflights.model.CountryModel
import com.galsabex.lastminuteflights.model.RegionModel
import com.galsabex.lastminuteflights.network.RetrofitRepository
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import prefs.Preferences

class RegionViewModel(
    application: Application,
    retrofitRepository: RetrofitRepository,
    private val preferences: Preferences,
    private val mixpanelAPI: MixpanelAPI,
) : ViewModel() {

    private val job = Job()
    /**
     * The main dispatcher lets coroutines set LiveData values directly, and the job is cancelled
     * in onCleared.
     */
    private val scope = CoroutineScope(job + Dispatchers.Main)

    private val _regions = MutableLiveData<List<CountryModel>>()
    private val _filteredRegions = MutableLiveData<List<RegionModel>>()
    private val _searchResults = MutableLiveData<List<CountryModel>>()

    val regions get() = _regions as LiveData<List<CountryModel>>
    val filteredRegions get() = _filteredRegions as LiveData<List<RegionModel>>
    val searchResults get() = _searchResults as LiveData<List<CountryModel>>

    private var allRegions: List<CountryModel> = emptyList()
    /** The search icon of activity_region posts 1 here. */
    val clickEvent = MutableLiveData<Int>()

    /** The countries of the regions in kayak_countries.json, in file order: the list and what the search filters. */
    private fun loadRegions(model: RegionViewModel) {
        // A country listed in two regions appears twice here.
        model.allRegions = model._filteredRegions.value.orEmpty().flatMap { it.countries.orEmpty() }
        model._regions.value = model.allRegions
    }

    init {
        // launch on Dispatchers.Main dispatches instead of running inline, so loadRegions sees the
        // list assigned below rather than an empty value.
        scope.launch {
            loadRegions(this@RegionViewModel)
        }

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
        val array: List<RegionModel> =gson.fromJson(json, listOfMyClassObject)
        _filteredRegions.value = array

    }

    override fun onCleared() {
        job.cancel()
    }
    fun trackRegionChange(newRegion: CountryModel, oldRegion: CountryModel?) {
        try {
            val obj = JSONObject()
            // JSONObject.put with a null value removes the key, so the event leaves out the
            // previous region when none was saved.
            obj.put("Previous region", oldRegion?.country)
            obj.put("New region", newRegion.country)
            mixpanelAPI.track("Clicked Region", obj)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }
    fun filterRegions(search: String) {
        // Case-insensitive substring match on the country name: ita matches Italy, an empty query
        // matches every named country, and a country without a name never matches.
        val list = allRegions.filter { it.country?.lowercase()?.contains(search.lowercase()) ?: false }
        _searchResults.value = list
    }
}
