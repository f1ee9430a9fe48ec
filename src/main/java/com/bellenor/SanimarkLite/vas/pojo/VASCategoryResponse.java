/*
 * Holds the string Gson reads from the "ProductCategorySaved" key of a reply. It is built through
 * the empty constructor, and the field is left null when the key is absent.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASCategoryResponse {

    @SerializedName("ProductCategorySaved")
    @Expose
    private String productCategorySaved;

    /**
     * No args constructor for use in serialization
     * 
     */
    public VASCategoryResponse() {
    }

    public String getProductCategorySaved() {
        return productCategorySaved;
    }

    public void setProductCategorySaved(String productCategorySaved) {
        this.productCategorySaved = productCategorySaved;
    }

}
