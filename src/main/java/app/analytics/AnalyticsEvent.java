/*
 * Pairs an event name with its parameter map, which the logger also accepts as null.
 */
package app.analytics;

import java.util.Map;

public abstract class AnalyticsEvent {

    public final String name;

    public final Map params;

    public AnalyticsEvent(String name, Map params) {
        this.name = name;
        this.params = params;
    }
}
