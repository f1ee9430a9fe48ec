/*
 * Request body carrying one product category id, written by Gson under the key productCategoryId.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandRequestDto {

    @SerializedName("productCategoryId")
    @Expose
    private int productCategoryId;

    public BrandRequestDto(int productCategoryId) {
        this.productCategoryId = productCategoryId;
    }
}
