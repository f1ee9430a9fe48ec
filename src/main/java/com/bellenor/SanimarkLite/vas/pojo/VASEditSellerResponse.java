/*
 * Holds the string Gson reads from the "SellerUpdateSucessFull" key. It is created through the
 * empty constructor, and the field remains null unless the reply contains that exact key.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASEditSellerResponse {

    @SerializedName("SellerUpdateSucessFull")
    @Expose
    private String sellerUpdateSucessFull;

    /**
     * No args constructor for use in serialization
     * 
     */
    public VASEditSellerResponse() {
    }

    public String getSellerUpdateSucessFull() {
        return sellerUpdateSucessFull;
    }

    public void setSellerUpdateSucessFull(String sellerUpdateSucessFull) {
        this.sellerUpdateSucessFull = sellerUpdateSucessFull;
    }

}
