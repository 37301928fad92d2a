package app.flights.ui

import android.content.Context
import android.widget.ImageView
import coil.load
import com.galsabex.lastminuteflights.model.AdsData

/**
 * The app-wide ad state shared by the search tab, the loading screen and the offers tab: the last
 * ads list loaded for the search route, and whether the offers list must be loaded again.
 */
object AdsCache {
    @JvmField
    var ads: List<AdsData>? = null
    @JvmField
    var offersNeedReload = false

    fun loadImage(view: ImageView, context: Context, url: String) {
        view.load(url)
    }
}
