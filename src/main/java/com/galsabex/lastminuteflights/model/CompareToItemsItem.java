/*
 * Holds one compare offer as a read-only object, like AdsData but without the text fields.
 */
package com.galsabex.lastminuteflights.model;

/**
 * One offer of the compare list (CmpAdsData.compareToItems).
 */
public class CompareToItemsItem {
    private String site;
    /**
     * Boxed, so a missing rank is null.
     */
    private Integer rank;
    private String logoUrl;
    private String deepLink;

    public String getSite() { return site; }
    public Integer getRank() { return rank; }
    public String getLogoUrl() { return logoUrl; }
    public String getDeepLink() { return deepLink; }
}
