/*
 * Holds the string Gson reads from the "SellerMasterSaved" key of a reply. The field stays null
 * when the key is missing, and the empty constructor lets Gson create the object.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASAddSellerResponse {

    @SerializedName("SellerMasterSaved")
    @Expose
    private String sellerMasterSaved;

    /**
     * No args constructor for use in serialization
     * 
     */
    public VASAddSellerResponse() {
    }

    public String getSellerMasterSaved() {
        return sellerMasterSaved;
    }

    public void setSellerMasterSaved(String sellerMasterSaved) {
        this.sellerMasterSaved = sellerMasterSaved;
    }

}
