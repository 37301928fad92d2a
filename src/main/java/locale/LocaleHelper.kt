package locale

import android.content.Context
import localization.LocaleUtils
import java.util.Locale

/** Stores the app's language; LocaleUtils applies it to the contexts created from then on. */
class LocaleHelper {
    companion object {
        fun setLocale(context: Context, locale: Locale) {
            context.getSharedPreferences(LocaleUtils.PREFS, Context.MODE_PRIVATE).edit()
                .putString(LocaleUtils.KEY_LANGUAGE, locale.language).apply()
            Locale.setDefault(locale)
        }
    }
}
