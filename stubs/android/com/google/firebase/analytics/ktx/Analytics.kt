/*
 * Stand-in for firebase-analytics-ktx's Firebase.analytics (the ktx artifact is not served from
 * Maven Central; firebase-analytics itself is): the real FirebaseAnalytics of the default
 * FirebaseApp's context, as the ktx extension gives it.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(app.applicationContext)
