package app.analytics;

import checks.NullChecks;

import collect.MapFactory;

import lang.ValuePair;

/**
 * Builds one of three events: exit_click, ad_impression_native or ad_click_native.
 */
public final class AdEvent extends AnalyticsEvent {
    /**
     * Exit click on the home screen pop-up ad; its parameters are fixed.
     */
    public AdEvent() {
        super("exit_click", MapFactory.mapFromPairs(new ValuePair("type", "pop_up_ad"), new ValuePair("screen_name", "home_screen")));
    }

    public AdEvent(String region, String currency, String type, String provider, String arrival_location, String location) {
        // Only arrival_location and location are checked for null; the other values go into the
        // map unchecked.
        NullChecks.requireParameter(arrival_location, "arrival_location");
        NullChecks.requireParameter(location, "location");
        super("ad_impression_native", MapFactory.mapFromPairs(new ValuePair("region", region), new ValuePair("currency", currency), new ValuePair("type", type), new ValuePair("provider", provider), new ValuePair("arrival_location", arrival_location), new ValuePair("location", location)));
    }

    /**
     * The impression parameters plus button_text, logged as a click.
     */
    public AdEvent(String buttonText, String region, String currency, String type, String provider, String arrival_location, String location) {
        NullChecks.requireParameter(arrival_location, "arrival_location");
        NullChecks.requireParameter(location, "location");
        super("ad_click_native", MapFactory.mapFromPairs(new ValuePair("button_text", buttonText), new ValuePair("region", region), new ValuePair("currency", currency), new ValuePair("type", type), new ValuePair("provider", provider), new ValuePair("arrival_location", arrival_location), new ValuePair("location", location)));
    }
}
