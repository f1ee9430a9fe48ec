/*
 * Gson holder for one price change: a new product id, a price difference and a new price.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangedItemList {
    @SerializedName("newproductId")
    @Expose
    private long newproductId;
    @SerializedName("priceDifference")
    @Expose
    private long priceDifference;
    @SerializedName("newPrice")
    @Expose
    private Double newPrice;

    public long getPriceDifference() {
        return priceDifference;
    }

    public void setPriceDifference(long priceDifference) {
        this.priceDifference = priceDifference;
    }

    public long getNewproductId() {
        return newproductId;
    }

    public void setNewproductId(long cartId) {
        this.newproductId = cartId;
    }

    public Double getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(Double newPrice) {
        this.newPrice = newPrice;
    }
}
