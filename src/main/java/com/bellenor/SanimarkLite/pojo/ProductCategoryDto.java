/*
 * Read-only model that Gson fills from JSON with a product category's id, name and categoryImage
 * string. The image stays as text, and nothing here turns it into a picture.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCategoryDto {

    @SerializedName("productCategoryId")
    @Expose
    private int productCategoryId;
    @SerializedName("productCategoryName")
    @Expose
    private String productCategoryName;
    @SerializedName("categoryImage")
    @Expose
    private String categoryImage;

    public int getProductCategoryId() {
        return productCategoryId;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }
}
