/*
 * Holds the currency list for the currency screen, reduced to one entry per currency code, plus a
 * second filtered copy that follows the search text. The list is prepared once in init, on a
 * main-thread scope tied to viewModelJob, which onCleared cancels. trackEvent sends the old and
 * new codes to Mixpanel.
 */
package com.galsabex.lastminuteflights.ui.currency

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.CurrencyLoader
import com.galsabex.lastminuteflights.model.CountryModel
import com.galsabex.lastminuteflights.network.RetrofitRepository
import com.mixpanel.android.mpmetrics.MixpanelAPI
import prefs.Preferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CurrencyViewModel @Inject constructor(
    application: Application,
    retrofitRepository: RetrofitRepository,
    @JvmField val preferences: Preferences,
    private val mixpanelAPI: MixpanelAPI
) : ViewModel() {

    private val viewModelJob = Job()
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    private val _countries = MutableLiveData<List<CountryModel>>()
    private val _filteredCountries = MutableLiveData<List<CountryModel>>()

    val countries: LiveData<List<CountryModel>> get() = _countries
    @JvmField var allCountries: List<CountryModel> = emptyList()
    val filteredCountries: LiveData<List<CountryModel>> get() = _filteredCountries
    /** The close image of activity_currency posts 1 here. */
    val countriesSource = MutableLiveData<Int>()

    init {

        viewModelScope.launch {
            prepareData()


        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    private fun prepareData() {

        CurrencyLoader(this, null).invoke(viewModelScope, null)
        // Keeps the first country for each currency code, so two countries that both use "EUR"
        // give a single row.
        _countries.postValue(allCountries.distinctBy { it.currencyCode })

    }


    /**
     * Matches the query case-insensitively anywhere in the code: "us" keeps "USD" but not "AUD",
     * and a country with a null code never matches. It sets value rather than posting it, so it
     * must be called on the main thread, as the text watcher does.
     */
    fun filterCountries(query: String) {
        val filteredList = allCountries.filter { country ->
            country.currencyCode?.lowercase()?.contains(query.lowercase()) == true
        }

        // Remove duplicates from the filtered list
        val distinctFilteredList = filteredList.distinctBy { it.currencyCode }

        // Publish the distinct filtered list
        _filteredCountries.value = distinctFilteredList
    }

    fun trackEvent(country: CountryModel?, oldCountry: CountryModel?) {
        try {
            val data = org.json.JSONObject()
            data.put("Previous Currency", oldCountry?.currencyCode)
            data.put("New Currency", country?.currencyCode)
            mixpanelAPI.track("Clicked Currency", data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
