/*
 * Holds the string Gson reads from the "ShopSetupSaved" key. It is created through the empty
 * constructor, and the field is null whenever the reply lacks that key.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASAddShopNameResponse {

    @SerializedName("ShopSetupSaved")
    @Expose
    private String shopSetupSaved;

    /**
     * No args constructor for use in serialization
     * 
     */
    public VASAddShopNameResponse() {
    }

    public String getShopSetupSaved() {
        return shopSetupSaved;
    }

    public void setShopSetupSaved(String shopSetupSaved) {
        this.shopSetupSaved = shopSetupSaved;
    }

}
