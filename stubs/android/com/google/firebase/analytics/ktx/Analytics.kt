/*
 * Stand-in for firebase-analytics-ktx's Firebase.analytics (the ktx artifact is not served from
 * Maven Central; firebase-analytics itself is): the real FirebaseAnalytics of the application's
 * context. No Firebase project is configured here, so there is no default FirebaseApp to take
 * the context from: the running application's context is used instead.
 */
package com.google.firebase.analytics.ktx

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    )
