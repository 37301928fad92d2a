/*
 * Saves a fetched country list in shared preferences as JSON under "countries", then asks the
 * model to detect the country.
 */
package app.main.jobs

import com.google.gson.Gson
import com.galsabex.lastminuteflights.model.CountryModel
import com.galsabex.lastminuteflights.ui.main.MainViewModel
import prefs.AppPreferences

suspend fun saveCountriesCoroutine(
    result: Any?,
    model: MainViewModel
) {
    // A result that is not a list, including null, returns early, so neither the save nor
    // detectCountry runs.
    if (result !is List<*>) return

    @Suppress("UNCHECKED_CAST")
    val countries = result as List<CountryModel>

    val prefs = model.preferences as AppPreferences

    Gson()
        .toJson(countries.toTypedArray(),Array<CountryModel>::class.java)
        .let {
            prefs.sharedPreferences.edit().putString("countries", it).apply()
        }


    model.detectCountry()

}
