/*
 * Gson model for the "result" object of a place-detail reply, reached through
 * PlaceDetailResponce.getResult(). Each JSON key maps to a Java field with a different name, so
 * the @SerializedName strings, not the field names, must match the payload.
 */
package com.bellenor.SanimarkLite.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceGeomatryResponce {

    @SerializedName("formatted_address")
    @Expose
    private String formattedAddress;
    /**
     * The JSON key is "geometry" though the field and accessors say placeGeomatryLocation; the
     * coordinates sit one level deeper, in its location.
     */
    @SerializedName("geometry")
    @Expose
    private PlaceGeomatryLocation placeGeomatryLocation;
    @SerializedName("place_id")
    @Expose
    private String placeId;

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public PlaceGeomatryLocation getPlaceGeomatryLocation() {
        return placeGeomatryLocation;
    }

    public void setPlaceGeomatryLocation(PlaceGeomatryLocation placeGeomatryLocation) {
        this.placeGeomatryLocation = placeGeomatryLocation;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
}
