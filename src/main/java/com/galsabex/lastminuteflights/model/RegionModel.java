package com.galsabex.lastminuteflights.model;

import java.util.List;

/**
 * One entry of assets/kayak_countries.json: a partner site (domain) with its country, languages
 * and the countries it serves.
 */
public class RegionModel {
    private String countryCode;
    private String country;
    private String fullDomainName;
    private List<String> supportedLanguages;
    private List<CountryModel> countries;

    public String getCountryCode() { return countryCode; }
    public String getCountry() { return country; }
    public String getFullDomainName() { return fullDomainName; }
    public List<String> getSupportedLanguages() { return supportedLanguages; }
    public List<CountryModel> getCountries() { return countries; }
}
