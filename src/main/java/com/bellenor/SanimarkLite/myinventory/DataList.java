/*
 * Gson model for one category in the inventory response: its name plus its ProductList entries.
 * The list stays null when the JSON has no productList key.
 */
package com.bellenor.SanimarkLite.myinventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataList {

    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("productList")
    @Expose
    private List<ProductList> productList = null;

    public String getCategoryName() {
        return categoryName;
    }

    public List<ProductList> getProductList() {
        return productList;
    }
}
