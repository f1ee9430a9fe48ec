/*
 * Read-only model of one post office entry. Gson maps the capitalized JSON keys Name, Division,
 * District, State and Country onto lowercase fields.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostOffice {

    /**
     * Without these annotations Gson would look for lowercase keys and leave every field null.
     */
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Division")
    @Expose
    private String division;
    @SerializedName("District")
    @Expose
    private String district;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("Country")
    @Expose
    private String country;

    public String getName() {
        return name;
    }

    public String getDivision() {
        return division;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }
}
