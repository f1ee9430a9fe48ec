/*
 * Gson model for the "geometry" object inside PlaceGeomatryResponce; its one mapped key,
 * "location", is read into a PlaceGeomatryLatlong.
 */
package com.bellenor.SanimarkLite.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceGeomatryLocation {

    @SerializedName("location")
    @Expose
    private PlaceGeomatryLatlong location;

    public PlaceGeomatryLatlong getLocation() {
        return location;
    }

    public void setLocation(PlaceGeomatryLatlong location) {
        this.location = location;
    }
}
