/*
 * Holds one non-null FirebaseAnalytics instance; the logging coroutine sends each event to every
 * wrapper in the tracker's loggers list.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsWrapper {

    public final FirebaseAnalytics analytics;

    public FirebaseAnalyticsWrapper(FirebaseAnalytics firebaseAnalytics) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.analytics = firebaseAnalytics;
    }
}
