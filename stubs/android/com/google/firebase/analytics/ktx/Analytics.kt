/*
 * Stand-in for firebase-analytics-ktx's Firebase.analytics (the ktx artifact is not served from
 * Maven Central; firebase-analytics itself is): the real FirebaseAnalytics of the running
 * application's context (BaseApp makes the default FirebaseApp only once a process, which under
 * Robolectric may hold an earlier test's application).
 */
package com.google.firebase.analytics.ktx

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    )
