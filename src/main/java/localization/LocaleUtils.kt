package localization

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Applies the stored language (LocaleHelper.setLocale) to a context and to resources; with no
 * stored language both are left as they are.
 */
object LocaleUtils {
    const val PREFS = "pref_language"
    const val KEY_LANGUAGE = "key_language"

    fun storedLocale(context: Context): Locale? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)?.let { Locale(it) }

    /** A wrapper of [context] (so the application stays reachable) whose resources use the stored language. */
    @JvmStatic
    fun localizedContext(context: Context): Context {
        val locale = storedLocale(context) ?: return context
        Locale.setDefault(locale)
        val localized = context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocale(locale) })
        return object : ContextWrapper(context) {
            override fun getResources(): Resources = localized.resources
        }
    }

    @JvmStatic
    fun localizedResources(context: Context, resources: Resources): Resources {
        val locale = storedLocale(context) ?: return resources
        return context.createConfigurationContext(Configuration(resources.configuration).apply { setLocale(locale) }).resources
    }
}
