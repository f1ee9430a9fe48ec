/*
 * Carries the two integer keys, meID and productID, that Gson writes to JSON under those same
 * names to request one product for editing; it has only the default constructor, so both values
 * are set through the setters.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetEditProductRequest {

    @Expose
    @SerializedName("meID")
    private Integer meID;
    @Expose
    @SerializedName("productID")
    private Integer productID;

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }

    public Integer getProductID() {
        return productID;
    }

    public void setProductID(Integer productID) {
        this.productID = productID;
    }
}
