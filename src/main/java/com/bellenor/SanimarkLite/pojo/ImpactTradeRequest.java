/*
 * Request body with one long meID sent as a JSON number, which the constructor receives as mUserId
 * and stores unchanged.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImpactTradeRequest {

@SerializedName("meID")
@Expose
private long meID;

    public ImpactTradeRequest(long mUserId) {
        this.meID = mUserId;
    }

    public long getMeID() {
        return meID;
    }

    public void setMeID(long meID) {
        this.meID = meID;
    }

}
