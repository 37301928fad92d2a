package prefs

import android.content.SharedPreferences
import com.galsabex.lastminuteflights.model.CountryModel
import com.galsabex.lastminuteflights.model.FlightModel
import com.galsabex.lastminuteflights.model.FlightUser
import com.galsabex.lastminuteflights.model.SelectedDateModel

/**
 * The app's stored settings and state (SharedPreferences "shared_pref"); AppPreferences is the
 * one implementation.
 */
interface Preferences {
    val sharedPreferences: SharedPreferences

    fun put(key: String, value: String)

    /** Root URL of the API server, with a trailing "/"; all requests resolve against it. */
    fun getBaseUrl(): String

    fun getCountries(): List<CountryModel>
    fun getSelectedCountry(): CountryModel?
    fun saveSelectedCountry(country: CountryModel)
    fun setLanguage(language: String)

    fun savedFlightModel(): FlightModel?
    fun saveFlightModel(flightModel: FlightModel?)
    fun getSelectedDates(): SelectedDateModel?
    fun savedFlightUser(): FlightUser?
    fun savedLabel(): Int

    fun getUserId(): String
    fun instanceId(): String
    fun getLaunchSource(): String
    fun getSourceName(): String
    fun getCluster(): String
    fun openCount(): Int
}
