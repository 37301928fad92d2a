package app.analytics;

import checks.NullChecks;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds the FirebaseAnalytics instance events are sent through; it must not be null.
 */
public final class FirebaseAnalyticsWrapper {

    public final FirebaseAnalytics analytics;

    public FirebaseAnalyticsWrapper(FirebaseAnalytics firebaseAnalytics) {
        NullChecks.requireParameter(firebaseAnalytics, "firebaseAnalytics");
        this.analytics = firebaseAnalytics;
    }
}
