/*
 * JSON payload of an item id, a user id and a price, set once by the constructor. There are no
 * getters, so the values are read only when Gson serializes the object.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceBidRequestDto {

    @SerializedName("itemId")
    @Expose
    private int itemId;
    @SerializedName("userId")
    @Expose
    private int userId;
    @SerializedName("price")
    @Expose
    private double price;

    public PlaceBidRequestDto(int itemId, int userId, double price) {
        this.itemId = itemId;
        this.userId = userId;
        this.price = price;
    }
}
