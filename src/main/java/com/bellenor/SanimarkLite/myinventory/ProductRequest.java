/*
 * Request body for the inventory fetch: Gson writes the user id under the JSON key "meID", which
 * MyInventoryListActivity fills from DBUtil.getUserID.
 */
package com.bellenor.SanimarkLite.myinventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductRequest {

    @SerializedName("meID")
    @Expose
    private Integer meID;

    public ProductRequest(Integer meID) {
        this.meID = meID;
    }

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }


}
