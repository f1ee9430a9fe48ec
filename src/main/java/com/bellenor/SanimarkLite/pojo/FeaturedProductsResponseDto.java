/*
 * Read-only response model for one featured product: item id, name, an image string, and three
 * prices held as doubles. Each field is filled by Gson from its @SerializedName key.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeaturedProductsResponseDto {

    @SerializedName("itemId")
    @Expose
    private int itemId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("mrp")
    @Expose
    private double mrp;
    @SerializedName("customerPrice")
    @Expose
    private double customerPrice;
    /**
     * The discount is kept exactly as received; nothing here derives it from mrp and
     * customerPrice.
     */
    @SerializedName("discount")
    @Expose
    private double discount;

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public double getMrp() {
        return mrp;
    }

    public double getCustomerPrice() {
        return customerPrice;
    }

    public double getDiscount() {
        return discount;
    }
}
