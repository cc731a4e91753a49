package com.lanvaza.Model;

/**
 * Name and code pair. The constructor stores both unchecked, nulls included.
 */
public class CountryCodeModel {

    private String CountryName;
    private String countryCode;

    public CountryCodeModel(String countryName, String countryCode) {
        CountryName = countryName;
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return CountryName;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
