/*
 * A Robolectric shadow replaces FirebaseAnalytics.logEvent so that each event name and its
 * parameter Bundle are appended to a shared list instead of being sent. AnalyticsTest fetches the
 * tracker from the application's component, clears that list, tracks one AdEvent and idles the
 * main looper. It then checks that exactly one event arrived and what its Bundle holds.
 */
package com.galsabex.lastminuteflights

import analytics.AnalyticsTracker
import android.os.Bundle
import app.analytics.AdEvent
import app.di.AppComponent
import com.galsabex.lastminuteflights.base.BaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper

/** Records what reaches FirebaseAnalytics.logEvent. */
@Implements(FirebaseAnalytics::class)
class RecordingFirebaseAnalytics {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        logged.add(name to params)
    }

    companion object {
        /**
         * Lives in the companion object, so it is shared by all instances and test runs in the
         * same JVM and is never emptied automatically; each test clears it before tracking.
         */
        val logged = mutableListOf<Pair<String, Bundle?>>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingFirebaseAnalytics::class])
class AnalyticsTest {
    @Test
    fun trackedAdEventReachesFirebaseAnalyticsWithItsBundle() {
        val app = RuntimeEnvironment.getApplication() as BaseApp
        val tracker = (app.generatedComponent() as AppComponent).analyticsProvider.get() as AnalyticsTracker
        // Cleared after the tracker is obtained, so only the event tracked below can be in the
        // list.
        RecordingFirebaseAnalytics.logged.clear()

        // The ad type "native" becomes part of the event name, giving "ad_click_native".
        tracker.track(AdEvent("View deal", "us", "USD", "native", "BlueJet", "London", "New York"))
        // Runs anything the tracker posted to the main looper, so logEvent has been called before
        // the list is read.
        ShadowLooper.idleMainLooper()

        // single() throws if the list does not hold exactly one event.
        val (name, bundle) = RecordingFirebaseAnalytics.logged.single()
        assertEquals("ad_click_native", name)
        assertEquals("View deal", bundle!!.getString("button_text"))
        assertEquals("BlueJet", bundle.getString("provider"))
        assertEquals("London", bundle.getString("arrival_location"))
    }
}
