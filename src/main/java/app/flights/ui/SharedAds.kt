package app.flights.ui

import com.galsabex.lastminuteflights.model.AdsData

/**
 * App-wide state shared by the tabs: the ads the search tab loaded last, and whether the offers
 * tab must reload its compare list when it is shown again.
 */
object SharedAds {
    @JvmField var ads: List<AdsData>? = null
    @JvmField var offersNeedReload = false
}
