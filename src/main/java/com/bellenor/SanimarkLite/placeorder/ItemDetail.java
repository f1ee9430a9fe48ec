/*
 * One order line sent inside PlaceOrderReq: a quantity as text, an item id as text and a unit
 * price, serialized by Gson under the keys itemOty, itemId and unitPrice.
 */
package com.bellenor.SanimarkLite.placeorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemDetail {
    private static final long serialVersionUID = -5020393478474322395L;
    @SerializedName("itemOty")
    @Expose
    private String itemOty;
    @SerializedName("itemId")
    @Expose
    private String itemId;
    @SerializedName("unitPrice")
    @Expose
    private double unitPrice;

    public ItemDetail(String itemOty, String itemId, double unitPrice) {
        this.itemOty = itemOty;
        this.itemId = itemId;
        this.unitPrice = unitPrice;
    }

    public String getQuantity() {
        return itemOty;
    }

    public void setQuantity(String quantity) {
        this.itemOty = quantity;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

}
