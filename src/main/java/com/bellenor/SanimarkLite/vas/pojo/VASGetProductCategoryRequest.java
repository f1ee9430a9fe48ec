/*
 * Wraps a single meID for a product-category query; the one-argument constructor is the only way
 * to build it, and setMeID can replace the value later.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetProductCategoryRequest {

    @Expose
    @SerializedName("meID")
    private Integer meID;

    public VASGetProductCategoryRequest(Integer meID) {
        this.meID = meID;
    }

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }
}
