package com.galsabex.lastminuteflights.ui.loader

import android.app.Activity
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.galsabex.lastminuteflights.R

/**
 * Observes HomeViewModel's sessionLiveData, where a failed URL fetch leaves its message: the
 * animation stops and the message (or the network error text when the reply had none) is shown.
 * The screen stays open, so the user can go back and search again.
 */
class SessionCallback(
    private val activity: Activity,
    private val animation: LottieAnimationView
) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        if (message == null) return
        animation.cancelAnimation()
        val text = message.toString().ifBlank { activity.getString(R.string.networkerrror) }
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
    }
}
