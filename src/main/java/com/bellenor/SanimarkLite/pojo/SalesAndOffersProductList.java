/*
 * Read-only model that Gson fills from JSON with a product's ids, name, image and two prices. It
 * carries both a productId and an itemId, each under its own key.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesAndOffersProductList {

    @SerializedName("productId")
    @Expose
    private int productId;
    @SerializedName("itemId")
    @Expose
    private int itemId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productImage")
    @Expose
    private String productImage;
    /**
     * Both prices are doubles, so Gson accepts whole or fractional JSON numbers, and a missing
     * price reads as 0.0.
     */
    @SerializedName("mrpPrice")
    @Expose
    private double mrpPrice;
    @SerializedName("sellingPrice")
    @Expose
    private double sellingPrice;

    public int getProductId() {
        return productId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public double getMrpPrice() {
        return mrpPrice;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }
}
