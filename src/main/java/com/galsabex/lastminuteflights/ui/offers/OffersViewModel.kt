package com.galsabex.lastminuteflights.ui.offers

import com.mixpanel.android.mpmetrics.MixpanelAPI
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import prefs.Preferences

/**
 * Holds offers and filter state plus the region list, which is read once from the bundled
 * kayak_countries.json asset when the ViewModel is built.
 */
class OffersViewModel(
    val application: Application,
    val retrofitRepository: RetrofitRepository,
    val preferences: Preferences,
    mixpanelAPI: MixpanelAPI
) : ViewModel(){

    private val job = Job()
    /**
     * Work launched in this scope runs on the IO dispatcher and is children of job, so one cancel
     * stops all of it.
     */
    private val scope = CoroutineScope(job + Dispatchers.IO)

    private val _offers = MutableLiveData<List<Offer>>()
    val offers get() = _offers as LiveData<List<Offer>>

    private val _filter = MutableLiveData<Filter>()
    val filter get() = _filter as LiveData<Filter>

    var regions = listOf<RegionModel>()
        private set

    var selectedFlight: FlightModel? = null
    var selectedUser: FlightUser? = null
    var selectedIndex: Int = 0

    override fun onCleared() {
        // Cancelling the parent job ends every coroutine started in scope once the ViewModel is
        // discarded.
        job.cancel()
    }
    /**
     * The asset is read synchronously in init, so regions is filled before any caller can read it.
     */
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
        // TypeToken keeps the generic list type that erasure would drop, so Gson builds
        // RegionModel elements rather than maps.
        val listOfMyClassObject = object : TypeToken<ArrayList<RegionModel?>?>() {}.type
        regions=gson.fromJson(json, listOfMyClassObject)
    }
}
