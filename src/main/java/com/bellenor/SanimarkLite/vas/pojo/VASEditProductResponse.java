/*
 * Holds the string Gson reads from the "ProductUpdateSucessFull" key. Gson matches the key exactly
 * as spelled, so any change to the annotation means the value is no longer read and the field
 * stays null.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASEditProductResponse {

    @SerializedName("ProductUpdateSucessFull")
    @Expose
    private String productUpdateSucessFull;

    /**
     * No args constructor for use in serialization
     * 
     */
    public VASEditProductResponse() {
    }

    public String getProductUpdateSucessFull() {
        return productUpdateSucessFull;
    }

    public void setProductUpdateSucessFull(String productUpdateSucessFull) {
        this.productUpdateSucessFull = productUpdateSucessFull;
    }

}
