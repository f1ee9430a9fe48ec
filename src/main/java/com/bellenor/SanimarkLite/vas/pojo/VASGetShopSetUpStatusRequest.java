/*
 * Wraps one meID, sent under the key meID, for a shop set-up status request; the one-argument
 * constructor is the only one.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetShopSetUpStatusRequest {

    @Expose
    @SerializedName("meID")
    private Integer meID;

    public VASGetShopSetUpStatusRequest(Integer meID) {
        this.meID = meID;
    }

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }
}
