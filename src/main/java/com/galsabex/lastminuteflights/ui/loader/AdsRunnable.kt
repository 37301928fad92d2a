package com.galsabex.lastminuteflights.ui.loader

import android.view.animation.Animation
import app.listeners.ClickHandler
import com.galsabex.lastminuteflights.model.AdsData

/**
 * Shows one of the shared ads on the loading screen's card: headline and description, sliding
 * in; a tap opens the partner link (ClickHandler kind 3).
 */
class AdsRunnable(
    private val activity: LoadingActivity,
    private val ad: AdsData,
    private val animation: Animation
) : Runnable {
    override fun run() {
        val binding = activity.binding
        binding.fromText.text = ad.headline
        binding.toText.text = ad.description
        binding.cardView.startAnimation(animation)
        binding.cardView.setOnClickListener(ClickHandler(3, activity, ad))
    }
}
