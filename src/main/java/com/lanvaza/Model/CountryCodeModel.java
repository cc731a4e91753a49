/*
 * Holds a country name and its code, set once in the constructor and only read afterwards through
 * the two getters.
 */
package com.lanvaza.Model;

public class CountryCodeModel {

    private String countryName;
    private String countryCode;

    public CountryCodeModel(String countryName, String countryCode) {
        this.countryName = countryName;
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
