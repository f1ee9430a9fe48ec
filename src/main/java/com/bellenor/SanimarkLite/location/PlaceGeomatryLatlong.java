/*
 * Gson model for a lat and lng pair. The boxed Doubles stay null when a key is absent, so callers
 * must check them before unboxing.
 */
package com.bellenor.SanimarkLite.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceGeomatryLatlong {

    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
