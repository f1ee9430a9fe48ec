/*
 * Gson model that holds the list read from the JSON key "Advertisements". The field starts as null
 * and is only set when the parsed JSON carries that key or the setter is called.
 */
package com.bellenor.SanimarkLite.homescreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Advertisement {

    @SerializedName("Advertisements")
    @Expose
    private List<Advertisement_> advertisements = null;
    private final static long serialVersionUID = 8823826352581988277L;

    public List<Advertisement_> getAdvertisements() {
        return advertisements;
    }

    public void setAdvertisements(List<Advertisement_> advertisements) {
        this.advertisements = advertisements;
    }

}
