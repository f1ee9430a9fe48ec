/*
 * Gson holder for one produce record with buyer detail. It holds every field of DataListFP plus
 * buyerID, buyerName and orderID, and keeps status as a long instead of a String. When a key is
 * absent, numeric values default to 0 and text values to null. Each accessor is a plain read or
 * write of its matching field, with no checks or conversions.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataListIP {

    @SerializedName("buyerID")
    @Expose
    private long buyerID;
    @SerializedName("tradingID")
    @Expose
    private long tradingID;
    @SerializedName("typeOfProduce")
    @Expose
    private String typeOfProduce;
    @SerializedName("produceID")
    @Expose
    private long produceID;

    /**
     * orderID stays 0 when the JSON has no orderID key, so 0 cannot be told apart from a missing
     * order.
     */
    @SerializedName("orderID")
    @Expose
    private long orderID;

    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("uom")
    @Expose
    private String uom;
    @SerializedName("quotedPrice")
    @Expose
    private long quotedPrice;
    /**
     * Unlike in DataListFP, status is a long, so its JSON value must be a number or a numeric
     * string. Text such as a word fails Gson's long parsing.
     */
    @SerializedName("status")
    @Expose
    private long status;
    @SerializedName("customerID")
    @Expose
    private long customerID;
    @SerializedName("firstHarvest")
    @Expose
    private String firstHarvest;
    /**
     * impactPrice and quotedPrice are longs, matching DataListFP but not DataList, where
     * impactPrice is a String.
     */
    @SerializedName("impactPrice")
    @Expose
    private long impactPrice;
    @SerializedName("totalQuantity")
    @Expose
    private long totalQuantity;
    /**
     * buyerName is text and stays null when its key is absent, unlike the numeric ids, which fall
     * back to 0.
     */
    @SerializedName("buyerName")
    @Expose
    private String buyerName;


    public String getBuyerName() {
        return buyerName;
    }

    /**
     * getStatus sits among the buyer accessors and setStatus further down. Together they read and
     * write the same long status field.
     */
    public long getStatus() {
        return status;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }


    public long getBuyerID() {
        return buyerID;
    }

    public void setBuyerID(long buyerID) {
        this.buyerID = buyerID;
    }

    public long getOrderID() {
        return orderID;
    }

    public void setOrderID(long orderID) {
        this.orderID = orderID;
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

    public long getProduceID() {
        return produceID;
    }

    public void setProduceID(long produceID) {
        this.produceID = produceID;
    }

    public String getTypeOfProduce() {
        return typeOfProduce;
    }

    public void setTypeOfProduce(String typeOfProduce) {
        this.typeOfProduce = typeOfProduce;
    }

    public long getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(long totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public long getQuotedPrice() {
        return quotedPrice;
    }

    public void setQuotedPrice(long quotedPrice) {
        this.quotedPrice = quotedPrice;
    }

    public long getCustomerID() {
        return customerID;
    }

    public void setCustomerID(long customerID) {
        this.customerID = customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getFirstHarvest() {
        return firstHarvest;
    }

    public void setFirstHarvest(String firstHarvest) {
        this.firstHarvest = firstHarvest;
    }

    public long getImpactPrice() {
        return impactPrice;
    }

    public void setImpactPrice(long impactPrice) {
        this.impactPrice = impactPrice;
    }
}
