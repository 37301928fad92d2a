package com.galsabex.lastminuteflights.model;

/**
 * One country of the API's country list, also stored as the selected country. Field names are
 * the JSON names. A Java class so that Kotlin callers may read both countryCode and
 * getCountryCode().
 */
public class CountryModel {
    private String countryCode;
    private String country;
    private String currency;
    private String currencyCode;
    private String provider;

    public String getCountryCode() { return countryCode; }
    public String getCountry() { return country; }
    public String getCurrency() { return currency; }
    public String getCurrencyCode() { return currencyCode; }
    public String getProvider() { return provider; }

    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
}
