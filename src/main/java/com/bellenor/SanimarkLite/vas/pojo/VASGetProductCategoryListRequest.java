/*
 * Wraps a single meID, sent under the JSON key meID, for a product-category list query; the only
 * constructor takes that value, so each instance starts with it set, though it may be null.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetProductCategoryListRequest {

    @Expose
    @SerializedName("meID")
    private Integer meID;

    public VASGetProductCategoryListRequest(Integer meID) {
        this.meID = meID;
    }

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }
}
