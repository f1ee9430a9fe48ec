/*
 * Gson model for one bid: item request id, user id, selling price, timestamp, int status and item
 * name, each mapped to the JSON key of the same name. The all-field constructor lets code build an
 * instance directly, while Gson fills instances from JSON.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderBidInfoResponse
{
    @SerializedName("itemRequestId")
    @Expose
    private int itemRequestId;
    @SerializedName("userId")
    @Expose
    private int userId;
    /**
     * sellingPrice is a double, so a price such as 12.5 parses, unlike the long prices in
     * DataListSP, though binary rounding applies (0.1 is not exact).
     */
    @SerializedName("sellingPrice")
    @Expose
    private double sellingPrice;
    /**
     * timeStamp is kept as a raw string and is not parsed here.
     */
    @SerializedName("timeStamp")
    @Expose
    private String timeStamp;
    /**
     * status and the two ids are primitive int, so a missing key leaves 0.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("itemName")
    @Expose
    private String itemName;

    /**
     * itemRequestId and userId are both int, so passing them in the wrong order still compiles.
     */
    public OrderBidInfoResponse(int itemRequestId, int userId, double sellingPrice, String timeStamp, int status, String itemName) {
        this.itemRequestId = itemRequestId;
        this.userId = userId;
        this.sellingPrice = sellingPrice;
        this.timeStamp = timeStamp;
        this.status = status;
        this.itemName = itemName;
    }

    public int getItemRequestId() {
        return itemRequestId;
    }

    public void setItemRequestId(int itemRequestId) {
        this.itemRequestId = itemRequestId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
