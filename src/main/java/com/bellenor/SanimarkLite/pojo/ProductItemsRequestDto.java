/*
 * Single-field JSON payload carrying a product id, set by the constructor and read only by Gson.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductItemsRequestDto {

    @SerializedName("productId")
    @Expose
    private int productId;

    public ProductItemsRequestDto(int productId) {
        this.productId = productId;
    }
}
