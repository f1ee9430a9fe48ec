/*
 * Search request carrying meID and a sellerName under keys of the same names. The only constructor
 * takes both values in that order, and setters can change them afterwards.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetSearchSellerRequest {

    @Expose
    @SerializedName("meID")
    private Integer meID;
    @Expose
    @SerializedName("sellerName")
    private String sellerName;

    public VASGetSearchSellerRequest(Integer meID, String sellerName) {
        this.meID = meID;
        this.sellerName = sellerName;
    }

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }
}
