/*
 * Holds the string Gson reads from the "ProductSetupSaved" key. This class has no empty
 * constructor, only a one-argument one, so when Gson parses a reply it creates the object without
 * running any constructor.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASAddProductResponse {

    @SerializedName("ProductSetupSaved")
    @Expose
    private String productSetupSaved;

    public VASAddProductResponse(String productSetupSaved) {
        super();
        this.productSetupSaved = productSetupSaved;
    }

    public String getProductSetupSaved() {
        return productSetupSaved;
    }

    public void setProductSetupSaved(String productSetupSaved) {
        this.productSetupSaved = productSetupSaved;
    }

}
