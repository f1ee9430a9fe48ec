/*
 * Wraps a single meID string as the JSON object {"meID": ...}. The one-argument constructor sets
 * it and the setter can replace it.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpotPortfolioRequest {
    @SerializedName("meID")
    @Expose
    private String meID;

    public SpotPortfolioRequest(String meID) {
        this.meID = meID;
    }

    public String getMeID() {
        return meID;
    }

    public void setMeID(String meID) {
        this.meID = meID;
    }
}
