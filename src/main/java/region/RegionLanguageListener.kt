/*
 * Handles a tap in the language dialog. The tapped index picks the entry in languages, so that
 * list must be in the same order as the dialog's items.
 */
package region

import android.content.DialogInterface
import android.content.Intent
import com.galsabex.lastminuteflights.model.CountryModel
import com.galsabex.lastminuteflights.model.LanguageModel
import com.galsabex.lastminuteflights.ui.main.MainActivity
import com.galsabex.lastminuteflights.ui.region.RegionActivity
import com.galsabex.lastminuteflights.ui.region.SessionState
import java.util.Locale
import locale.LocaleHelper
import prefs.AppPreferences

/**
 * The language dialog of the region picker: the picked language becomes the app's, then the
 * country is saved and MainActivity restarts, as a one-language pick does.
 */
class RegionLanguageListener(
    val languages: List<LanguageModel>,
    val regionCallback: RegionCallback,
    val countryModel: CountryModel
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // regionCallback must be a RegionActivity and its preferences an AppPreferences, or these
        // casts throw.
        val activity = regionCallback as RegionActivity
        val putSP = activity.preferences as AppPreferences
        val appLanguageCode = languages[which].language_code ?: "en"
        LocaleHelper.setLocale(activity, Locale(appLanguageCode))
        putSP.setLanguage(appLanguageCode)
        dialog.dismiss()
        // The previous country is read before saveSelectedCountry replaces it, so tracking
        // receives both the old and the new country.
        activity.viewModel.trackRegionChange(countryModel, putSP.getSelectedCountry())
        putSP.saveSelectedCountry(countryModel)
        SessionState.regionChanged = true
        // CLEAR_TOP removes the activities above an existing MainActivity, and finish closes the
        // picker.
        activity.startActivity(Intent(activity, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
        activity.finish()
    }
}
