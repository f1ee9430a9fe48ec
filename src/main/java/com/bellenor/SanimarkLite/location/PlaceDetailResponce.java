/*
 * Gson model for a place-detail reply: the JSON "result" object is read into one
 * PlaceGeomatryResponce holding the address, geometry and place id.
 */
package com.bellenor.SanimarkLite.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceDetailResponce {

    @SerializedName("result")
    @Expose
    private PlaceGeomatryResponce result;

    public PlaceGeomatryResponce getResult() {
        return result;
    }

    public void setResult(PlaceGeomatryResponce result) {
        this.result = result;
    }
}
