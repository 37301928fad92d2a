/*
 * Shows a looping animation while the view model resolves the URL from the intent's "url" extra.
 * onCreate starts the fetch and then registers two lifecycle-bound observers. UrlCallback gets the
 * URL result and SessionCallback gets the session result, so neither runs after the activity is
 * destroyed.
 */
package com.galsabex.lastminuteflights.ui.loader

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import base.BaseActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.galsabex.lastminuteflights.R
import app.databinding.AnimationBinding as ActivityLoaderBinding
import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import prefs.Preferences

@AndroidEntryPoint
class LoaderActivity : BaseActivity(3) {

    @Inject
    lateinit var preferences: Preferences

    private var url = ""

    private val handler = Handler(Looper.getMainLooper())

    private val viewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, and that empty string is still passed to
        // fetchUrl.
        url = intent.getStringExtra("url") ?: ""
        intent.getStringExtra("from")
        intent.getStringExtra("to")

        // The fetch starts before the content view is set. Its result arrives only through the
        // urlLiveData observer registered below.
        viewModel.fetchUrl(url)

        val binding = DataBindingUtil.setContentView<ActivityLoaderBinding>(
            this, R.layout.activity_loader
        ).apply {
            animationView.playAnimation()
        }

        viewModel.urlLiveData.observe(this, Observer(UrlCallback(this@LoaderActivity)))
        // SessionCallback is given the playing animation view along with the activity.
        viewModel.sessionLiveData.observe(this, Observer(SessionCallback(this@LoaderActivity, binding.animationView)))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Drops anything still queued on the main-thread handler before the activity is torn down.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
