/*
 * Builds analytics events with a fixed name and a map from fixed keys to the constructor's
 * strings; the argument count picks the event, and the logging coroutine later turns the map into
 * a bundle.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import kotlin.Pair;

public final class AdEvent extends AnalyticsEvent {
    /**
     * Takes no data: both parameter values are constant.
     */
    public AdEvent() {
        super("exit_click", MapsKt.mapOf(new Pair("type", "pop_up_ad"), new Pair("screen_name", "home_screen")));
    }

    public AdEvent(String region, String currency, String type, String provider, String arrival_location, String location) {
        super("ad_impression_native", MapsKt.mapOf(new Pair("region", region), new Pair("currency", currency), new Pair("type", type), new Pair("provider", provider), new Pair("arrival_location", arrival_location), new Pair("location", location)));
        // The check runs only after the map is built, so a null here still throws, while the other
        // arguments may enter the map as null values.
        Intrinsics.checkNotNullParameter(arrival_location, "arrival_location");
        Intrinsics.checkNotNullParameter(location, "location");
    }

    public AdEvent(String buttonText, String region, String currency, String type, String provider, String arrival_location, String location) {
        super("ad_click_native", MapsKt.mapOf(new Pair("button_text", buttonText), new Pair("region", region), new Pair("currency", currency), new Pair("type", type), new Pair("provider", provider), new Pair("arrival_location", arrival_location), new Pair("location", location)));
        Intrinsics.checkNotNullParameter(arrival_location, "arrival_location");
        Intrinsics.checkNotNullParameter(location, "location");
    }
}
