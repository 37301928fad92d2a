/*
 * Holds one ad as a read-only object with no setters or constructor arguments, so its values come
 * from filling the fields by name. Every getter may return null.
 */
package com.galsabex.lastminuteflights.model;

/**
 * One ad of the ads list (AdsResponse.inlineItems); rank 1 is shown first.
 */
public class AdsData {
    private String site;
    /**
     * Boxed, so a missing rank is null rather than 0.
     */
    private Integer rank;
    /**
     * AdsRunnable puts headline and description on the loading card.
     */
    private String headline;
    private String description;
    private String logoUrl;
    private String deepLink;
    private String impressionUrl;
    private String bookingButtonText;

    public String getSite() { return site; }
    public Integer getRank() { return rank; }
    public String getHeadline() { return headline; }
    public String getDescription() { return description; }
    public String getLogoUrl() { return logoUrl; }
    public String getDeepLink() { return deepLink; }
    public String getImpressionUrl() { return impressionUrl; }
    public String getBookingButtonText() { return bookingButtonText; }
}
