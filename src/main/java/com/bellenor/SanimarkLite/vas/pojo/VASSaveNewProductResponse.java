/*
 * Holds the single string that Gson reads from the capitalised JSON key NewProductSaved after a
 * new-product save request.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASSaveNewProductResponse {

    @Expose
    @SerializedName("NewProductSaved")
    private String newProductSaved;

    public String getNewProductSaved() {
        return newProductSaved;
    }

    public void setNewProductSaved(String newProductSaved) {
        this.newProductSaved = newProductSaved;
    }
}
