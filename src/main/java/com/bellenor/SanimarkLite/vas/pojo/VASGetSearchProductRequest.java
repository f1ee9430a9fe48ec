/*
 * Search request carrying meID and a productName, written by Gson under keys of the same names.
 * The two-argument constructor is the only one and sets both values.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetSearchProductRequest {

    @Expose
    @SerializedName("meID")
    private Integer meID;
    @Expose
    @SerializedName("productName")
    private String productName;

    /**
     * Parameter order is meID, then productName; neither is checked for null or emptiness here.
     */
    public VASGetSearchProductRequest(Integer meID, String productName) {
        this.meID = meID;
        this.productName = productName;
    }

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

}
