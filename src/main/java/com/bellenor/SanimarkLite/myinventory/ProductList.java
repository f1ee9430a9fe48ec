/*
 * Gson model holding only a product name; it is one entry of a DataList's productList.
 */
package com.bellenor.SanimarkLite.myinventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductList {

    @SerializedName("productName")
    @Expose
    private String productName;

    public String getProductName() {
        return productName;
    }
}
