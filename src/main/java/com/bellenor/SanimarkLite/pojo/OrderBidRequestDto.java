/*
 * Read-only model that Gson fills by reflection from JSON with the keys meBidId, name, description
 * and price. Only getters exist, and a key missing from the JSON leaves 0 or null in its field.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderBidRequestDto {

    @SerializedName("meBidId")
    @Expose
    private int meBidId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("price")
    @Expose
    private double price;

    public int getMeBidId() {
        return meBidId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }
}
