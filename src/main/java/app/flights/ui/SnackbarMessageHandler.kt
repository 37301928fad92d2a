/*
 * Routes a single callback value to one of four actions on HomeFragment, chosen by kind. Kind 0
 * stores an ad list in the fragment and in AdsCache. Kind 1 refreshes location and dates. Kind 2
 * opens a URL in a Chrome custom tab and records a deeplink analytics event. Any other kind shows
 * the value as an orange short Snackbar.
 */
package app.flights.ui

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.galsabex.lastminuteflights.R
import app.user.model.AnalyticsEvent
import com.galsabex.lastminuteflights.model.AdsData
import prefs.AppPreferences

    class SnackbarMessageHandler(
        private val fragment: HomeFragment,
        private val kind: Int
    ): Function1<Any?, Unit>{
        /**
         * The argument is cast according to kind, so callers must pass a list, a string or
         * anything, matching the chosen branch.
         */
        override fun invoke(it: Any?) {
            when (kind) {

                0 -> {
                    // This is an unchecked cast; a null list is stored as null in both places.
                    val list = it as List<AdsData>?
                    fragment.adList = list
                    AdsCache.ads = list
                }


                1 ->
                    fragment.updateLocationAndDates()

                2 -> {
                    val url = it as String?
                    if (!url.isNullOrEmpty()) {
                        // The URL opens only while a search is in progress; otherwise it is
                        // ignored.
                        if(fragment.searchInProgress) {
                            var source: String? = "local"
                            val builder = CustomTabsIntent.Builder()
                            builder.enableUrlBarHiding()
                            val customTabsIntent = builder.build()
                            try {
                                // The package is pinned to Chrome, so a launch that throws falls
                                // into the catch, and the analytics event below is skipped.
                                customTabsIntent.intent.setPackage("com.android.chrome")
                                customTabsIntent.launchUrl(
                                    fragment.requireActivity(),
                                    Uri.parse(url)
                                )

                                val userId = (fragment.preferences as AppPreferences).getUserId()
                                val tripSource = (fragment.preferences as AppPreferences).getLaunchSource()
                                // A launch source of "push" gives "push", "local" keeps the
                                // default "local", and any other value is replaced by the stored
                                // source name.
                                if (tripSource == "push") {

                                    source = "push"
                                }else if(tripSource != "local"){
                                    source = (fragment.preferences as AppPreferences).getSourceName()
                                }
                                // The event carries the user id, action "deeplink", the resolved
                                // source, category "flight" and the selected country code, which
                                // may be null.
                                fragment.viewModel.handleResult(
                                    AnalyticsEvent(
                                        userId,
                                        "deeplink",
                                        source,
                                        "flight",
                                        (fragment.preferences as AppPreferences).getSelectedCountry()?.countryCode
                                    )
                                )
                            } catch (e: Exception) {
                                // Failures are only printed; execution continues.
                                e.printStackTrace()
                            }

                            // This is outside the try, so the search click is logged even when
                            // launching or analytics failed.
                            fragment.logSearchClick(fragment.getString(R.string.search_flights))
                        }
                    }
                }

                else -> {
                    val message = it as String?
                    if (!message.isNullOrEmpty()) {
                        val context = fragment.requireContext()
                        val snackbar =
                            Snackbar.make(fragment.binding.laysec,
                                message,
                                Snackbar.LENGTH_SHORT)
                        val snackbarView = snackbar.view
                        snackbarView.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.orange
                            )
                        )
                        // The Snackbar's text view is found by id so its colour can be set to
                        // white against the orange background.
                        val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
                        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
                        snackbar.show()
                    }
                }
            }
        }
    }
