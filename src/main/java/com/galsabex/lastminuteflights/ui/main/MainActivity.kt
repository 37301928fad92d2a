/*
 * Hosts the main screen: a three-page pager (home, offers, account) that changes page only through
 * the bottom navigation. onCreate starts an install-referrer connection and a Remote Config fetch,
 * and queues a StartupRunnable for two seconds later. As a OneSignal subscription observer, the
 * activity sends the advertising ID and OneSignal user ID to the view model's sendAnalytics the
 * first time the device becomes subscribed.
 */
package com.galsabex.lastminuteflights.ui.main

import account.AccountFragment
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import base.BaseActivity
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.galsabex.lastminuteflights.BuildConfig
import com.galsabex.lastminuteflights.R
import app.databinding.MainActivityBinding as ActivityMainBinding
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import com.onesignal.OneSignal
import dagger.hilt.android.AndroidEntryPoint
import app.flights.ui.HomeFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AnalyticsHolder
import app.main.jobs.InstallReferrerListener
import app.main.jobs.TabPagerAdapter
import app.offers.OffersFragment
import prefs.Preferences

@AndroidEntryPoint
class MainActivity : BaseActivity(5), OSSubscriptionObserver {

    val viewModel: MainViewModel by viewModels()

    lateinit var binding: ActivityMainBinding

    lateinit var referrerClient: InstallReferrerClient

    @Inject
    lateinit var preferences: Preferences

    private lateinit var pagerAdapterFragment: TabPagerAdapter

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting this to false draws the status bar icons in their light variant.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            false

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Creates the view model together with the activity
        viewModel
        binding.lifecycleOwner = this

        lateinit var auth: FirebaseAuth
        auth = Firebase.auth
        auth.currentUser

        val fragments = arrayListOf<Fragment>(
            HomeFragment(),
            OffersFragment(),
            AccountFragment(),
        )

        pagerAdapterFragment = TabPagerAdapter(supportFragmentManager, lifecycle)
        binding.pager.adapter = pagerAdapterFragment
        // Swiping is turned off, so pages change only when code sets the current item. The
        // offscreen limit keeps one page on each side of the current one alive.
        binding.pager.isUserInputEnabled = false
        binding.pager.offscreenPageLimit = 1
        // Items are set after the adapter is attached, and the notify call makes the pager pick
        // them up. HomeFragment sits at index 0, which onBackPressed treats as the first
        // page.
        pagerAdapterFragment.items = fragments
        pagerAdapterFragment.notifyItemsChanged()

        // A null tint list lets the navigation icons keep their own colors instead of a tint.
        binding.bottomNavigation.itemIconTintList = null
        binding.bottomNavigation.setOnItemSelectedListener(NavItemListener(
            this@MainActivity,
        ))

        // After this call, onOSSubscriptionChanged receives OneSignal subscription changes.
        OneSignal.addSubscriptionObserver(this)

        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(
            InstallReferrerListener(
                this@MainActivity)
        )

        val remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // Debug builds may fetch on every call. Release builds reuse fetched values for up to
            // 3600 seconds (one hour).
            minimumFetchIntervalInSeconds = if (BuildConfig.DEBUG) 0L else 3600L
        }

        remoteConfig.setConfigSettingsAsync(configSettings)

        // Passing the activity scopes the listener to this activity's lifecycle.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this, RemoteConfigListener(remoteConfig, this@MainActivity))

        val mainLooper = Looper.getMainLooper()
        val mainHandler = Handler(mainLooper)

        // StartupRunnable runs once on the main thread about two seconds after onCreate.
        mainHandler.postDelayed(
            StartupRunnable(), 2000L
        )
    }

    override fun onBackPressed() {
        // Back leaves the screen only from page 0. On any other page, it selects page_1 in the
        // bottom navigation, which notifies the listener set in onCreate.
        if (binding.pager.currentItem == 0) {
            super.onBackPressed()
            return
        }
        binding.bottomNavigation.selectedItemId = R.id.page_1
    }

    override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges) {
        // Only the change from unsubscribed to subscribed goes on. Any other change, including
        // unsubscribing, does nothing.
        if (!stateChanges.from.isSubscribed && stateChanges.to.isSubscribed) {
            val deviceState = OneSignal.getDeviceState()
            // A null device state or user ID becomes an empty string.
            val oneSignalId = deviceState?.userId ?: ""
            var gpsAdid: String
            try {
                gpsAdid = AdvertisingIdClient.getAdvertisingIdInfo(
                    this@MainActivity
                ).id ?: ""
            } catch (e: Exception) {
                AnalyticsHolder.logger.logError()
                gpsAdid = ""
            }
            "gpsADID $gpsAdid"
            AnalyticsHolder.logger.logDebug()
            viewModel.run {
                // The send runs on the IO dispatcher inside viewModelScope, so it is cancelled
                // when the view model is cleared. The third argument is always empty here.
                viewModelScope.launch(Dispatchers.IO) {
                    sendAnalytics(gpsAdid, oneSignalId, "")
                }
            }
        }
    }
}
