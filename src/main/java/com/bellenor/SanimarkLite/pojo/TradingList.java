/*
 * Describes one trading order entry: order and trading ids, buyer id and name, a status code, a
 * date string, a quantity with its unit, plus an orderDetID. Gson maps the annotated fields by
 * their JSON keys.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TradingList {
    private int orderDetID;

    public int getOrderDetID() {
        return orderDetID;
    }

    public void setOrderDetID(int orderDetID) {
        this.orderDetID = orderDetID;
    }

    public long getOrderID() {
        return orderID;
    }

    public void setOrderID(long orderID) {
        this.orderID = orderID;
    }

    @SerializedName("orderID")
    @Expose
    private long orderID;

    @SerializedName("buyerID")
    @Expose
    private long buyerID;

    @SerializedName("buyerName")
    @Expose
    private String buyerName;

    /**
     * Status is a numeric code held as a long; a missing key leaves it at 0.
     */
    @SerializedName("status")
    @Expose
    private long status;

    @SerializedName("tradingID")
    @Expose
    private long tradingID;

    /**
     * The date text is kept exactly as received.
     */
    @SerializedName("date")
    @Expose
    private String date;

    /**
     * A double, so fractional quantities such as 12.5 survive parsing.
     */
    @SerializedName("quantity")
    @Expose
    private double quantity;

    @SerializedName("uom")
    @Expose
    private String uom;

    public long getBuyerID() {
        return buyerID;
    }

    public void setBuyerID(long buyerID) {
        this.buyerID = buyerID;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public long getTradingID() {
        return tradingID;
    }

    public void setTradingID(long tradingID) {
        this.tradingID = tradingID;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

}
