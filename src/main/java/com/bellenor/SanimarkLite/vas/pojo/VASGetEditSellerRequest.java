/*
 * Carries meID and sellerID as JSON keys of the same names for a seller edit request; both are
 * boxed Integers set through setters after default construction, so either can be left null.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetEditSellerRequest {

    @Expose
    @SerializedName("meID")
    private Integer meID;
    @Expose
    @SerializedName("sellerID")
    private Integer sellerID;

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }

    public Integer getSellerID() {
        return sellerID;
    }

    public void setSellerID(Integer sellerID) {
        this.sellerID = sellerID;
    }
}
