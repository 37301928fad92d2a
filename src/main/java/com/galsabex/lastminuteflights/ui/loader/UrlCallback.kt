package com.galsabex.lastminuteflights.ui.loader

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Observes HomeViewModel's booking URL for a loading screen: once a URL arrives it is opened in a
 * custom tab and the screen closes. fetchUrl first clears the value, so an empty URL is no answer
 * yet and is skipped.
 */
class UrlCallback(private val activity: Activity) : (String?) -> Unit {
    override fun invoke(url: String?) {
        if (url.isNullOrEmpty()) return
        val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).build()
        customTabsIntent.launchUrl(activity, Uri.parse(url))
        activity.finish()
    }
}
