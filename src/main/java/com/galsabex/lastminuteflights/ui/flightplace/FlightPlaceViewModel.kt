/*
 * Backs the place search with a list that starts as the recent searches stored in the dest DAO and
 * is replaced by autocomplete results as the user types. All coroutines run on an IO scope bound
 * to viewModelJob, which onCleared cancels, so LiveData updates from them use postValue. Each
 * query cancels the previous search job before starting a new request. loading is set true when a
 * query starts and false once that query's results are posted.
 */
package com.galsabex.lastminuteflights.ui.flightplace

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galsabex.lastminuteflights.db.HotelDatabase
import com.galsabex.lastminuteflights.model.FLIGHTLOCModel
import com.galsabex.lastminuteflights.network.RetrofitRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import com.mixpanel.android.mpmetrics.MixpanelAPI
import prefs.AppPreferences
import prefs.Preferences
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.AnalyticsHolder

@HiltViewModel
class FlightPlaceViewModel @Inject constructor(
    application: Application,
    private val retrofitRepository: RetrofitRepository,
    private val preferences: Preferences,
    mixpanelAPI: MixpanelAPI,
    hotelDatabase: HotelDatabase
) : ViewModel() {

    var searchJob: Job? = null

    private val viewModelJob = Job()
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.IO)
    val scope: CoroutineScope get() = viewModelScope

    private val _eventFlow = MutableSharedFlow<Event>()
    val eventFlow = _eventFlow.asSharedFlow()

    private val _placeList = MutableLiveData<ArrayList<DestResult>>()
    val placeListData: LiveData<ArrayList<DestResult>> get() = _placeList

    private val _searchText = MutableLiveData<String>()


    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    val destDao = hotelDatabase.getDestDao()
    init {
        _loading.value = false
        _searchText.value = ""
        // A new instance has no list yet, so this loads the stored recent searches.
        if (_placeList.value.isNullOrEmpty()) {
            viewModelScope.launch { loadRecentSearch() }
        }
    }

    private suspend fun loadRecentSearch() {
        _placeList.postValue(ArrayList(destDao.getAll()))
    }

    fun onTextChanged(query: String) {
        _searchText.value = query
        // Cancelling the earlier job drops a previous request that is still running before the new
        // one starts.
        searchJob?.cancel()
        val prefs = preferences as AppPreferences
        // Falls back to language "en" and country "us". For example, the query "new york" ends the
        // URL with languageCode=en&countryCode=us&search=new+york.
        val language = prefs.sharedPreferences.getString("language", "en") ?: "en"
        val countryCode = prefs.getSelectedCountry()?.countryCode?.lowercase() ?: "us"
        // The search text is user input, so it is encoded before going into the query string
        val url = prefs.getBaseUrl() + "api/v1/flights/autocomplete?languageCode=" + language +
            "&countryCode=" + countryCode + "&search=" + URLEncoder.encode(query, "UTF-8")
        AnalyticsHolder.logger.log()
        // This uses value, so onTextChanged must run on the main thread; the search coroutine
        // resets it with postValue.
        _loading.value = true
        searchJob = viewModelScope.launch {
            _placeList.postValue(retrofitRepository.searchPlaces(url))
            _loading.postValue(false)
        }
    }

    /** Stores the picked place as a recent search (ClickHandler kind 1). */
    suspend fun load(bean: FLIGHTLOCModel?) {
        // The bean must be non-null or the !! throws, and a null locationid is stored as an empty
        // string.
        destDao.insert(
            DestResult(
                bean!!.locationid ?: "", bean.airportName, bean.airportCode, bean.cityName,
                bean.country, bean.region, bean.countryCode, bean.type, bean.latitude, bean.longitude
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
