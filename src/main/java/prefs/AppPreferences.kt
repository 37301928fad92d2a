package prefs

import android.content.SharedPreferences
import com.galsabex.lastminuteflights.model.CountryModel
import com.galsabex.lastminuteflights.model.FlightModel
import com.galsabex.lastminuteflights.model.FlightUser
import com.galsabex.lastminuteflights.model.SelectedDateModel
import com.galsabex.lastminuteflights.preference.CountryListType
import com.google.gson.Gson

/**
 * Preferences on the SharedPreferences "shared_pref" (AppModuleProvider id 0). Objects are kept
 * as Gson JSON text; a missing or unreadable value reads as null (or the stated default).
 */
class AppPreferences(override val sharedPreferences: SharedPreferences) : Preferences {

    private val gson = Gson()

    override fun put(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /** "base_url" overrides the default, the API server stand-in on this machine. */
    override fun getBaseUrl(): String =
        sharedPreferences.getString("base_url", null) ?: DEFAULT_BASE_URL

    override fun getCountries(): List<CountryModel> =
        read<List<CountryModel?>>("countries", CountryListType().type)?.filterNotNull() ?: emptyList()

    override fun getSelectedCountry(): CountryModel? = read("country", CountryModel::class.java)

    override fun saveSelectedCountry(country: CountryModel) = put("country", gson.toJson(country))

    override fun setLanguage(language: String) = put("language", language)

    override fun savedFlightModel(): FlightModel? = read("flightmodel", FlightModel::class.java)

    override fun saveFlightModel(flightModel: FlightModel?) =
        put("flightmodel", gson.toJson(flightModel))

    override fun getSelectedDates(): SelectedDateModel? = savedFlightModel()?.date

    /** HomeFragment writes "flightuser" itself; an empty text reads as null. */
    override fun savedFlightUser(): FlightUser? = read("flightuser", FlightUser::class.java)

    override fun savedLabel(): Int = sharedPreferences.getInt("label", 0)

    override fun getUserId(): String = sharedPreferences.getString("user_id", "") ?: ""

    override fun instanceId(): String = sharedPreferences.getString("instanceid", "") ?: ""

    /** "push" or "local" when the app was opened from a notification ("notif_label"). */
    override fun getLaunchSource(): String = sharedPreferences.getString("notif_label", "") ?: ""

    /** The install source that the referrer gave ("organic"). */
    override fun getSourceName(): String = sharedPreferences.getString("organic", "organic") ?: "organic"

    override fun getCluster(): String = sharedPreferences.getString("cluster", "") ?: ""

    /** -1 until the device has been registered (users/add). */
    override fun openCount(): Int = sharedPreferences.getInt("open_count", -1)

    private fun <T> read(key: String, type: java.lang.reflect.Type): T? = try {
        gson.fromJson<T>(sharedPreferences.getString(key, null), type)
    } catch (e: Exception) {
        null
    }

    companion object {
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"
    }
}
