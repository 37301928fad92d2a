/*
 * Shows a loading screen with the intent's "from" and "to" values and two animations while the
 * view model resolves the "url" extra. If the "loaderads" preference allows it and AdsCache holds
 * ads, one random ad is shown one second later through a queued AdsRunnable. Otherwise the ad card
 * is hidden. URL and session results reach UrlCallback and SessionCallback through lifecycle-bound
 * observers.
 */
package com.galsabex.lastminuteflights.ui.loader

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import base.BaseActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.galsabex.lastminuteflights.R
import app.databinding.ResultCardBinding as ActivityLoadingBinding
import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.flights.ui.AdsCache
import prefs.AppPreferences
import prefs.Preferences

@AndroidEntryPoint
class LoadingActivity : BaseActivity(4) {
    lateinit var binding: ActivityLoadingBinding

    @Inject
    lateinit var preferences: Preferences

    private var url = ""
    private var from = ""
    private var to = ""

    private val handler = Handler(Looper.getMainLooper())

    val viewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = intent.getStringExtra("url") ?: ""
        from = intent.getStringExtra("from") ?: ""
        to = intent.getStringExtra("to") ?: ""

        viewModel.fetchUrl(url)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_loading)

        // The "from" extra fills passengerText and the "to" extra fills dateText.
        binding.passengerText.text = from
        binding.dateText.text = to
        binding.loadingAnimation.playAnimation()
        binding.emptyAnimation.playAnimation()

        // This cast requires the injected Preferences to be an AppPreferences. The flag is stored
        // as a string, and a missing key or null value counts as "true", so ads show unless the
        // stored value is something else, such as "false".
        val loaderAds = (preferences as AppPreferences).sharedPreferences.getString("loaderads", "true") ?: "true"

        // The ad card slides in after a short delay when loader ads are enabled and available
        if (loaderAds == "true") {
            val ads = AdsCache.ads

            // A null or empty ad list hides the card, the same as when ads are turned off.
            if (!ads.isNullOrEmpty()) {

                val slideDown: Animation =
                    AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down)

                // The runnable runs on the main thread after 1000 ms. onDestroy removes it if the
                // activity is destroyed before then.
                handler.postDelayed(AdsRunnable(
                    this@LoadingActivity,
                    ads.random(),
                    slideDown
                ),
                    1000L
                )
            } else {
                binding.cardView.visibility = View.INVISIBLE
            }
        } else {
            binding.cardView.visibility = View.INVISIBLE
        }

        viewModel.urlLiveData.observe(this, Observer(UrlCallback(this@LoadingActivity)))
        viewModel.sessionLiveData.observe(this, Observer(SessionCallback(this@LoadingActivity, binding.loadingAnimation)))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
