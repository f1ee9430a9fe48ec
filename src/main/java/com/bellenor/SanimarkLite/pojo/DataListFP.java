/*
 * Gson holder for one produce record: produce type and id, customer id and name, a date, uom,
 * quoted price, status, first harvest, impact price, trading id and total quantity. Numeric values
 * are longs that stay 0 when their keys are absent, and text values stay null. DataListIP has the
 * same fields, except that it keeps status as a long and adds buyer and order fields.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataListFP {
    @SerializedName("typeOfProduce")
    @Expose
    private String typeOfProduce;
    @SerializedName("produceID")
    @Expose
    private long produceID;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("uom")
    @Expose
    private String uom;
    /**
     * quotedPrice and impactPrice are whole-number longs here, whereas DataList keeps impactPrice
     * as a String.
     */
    @SerializedName("quotedPrice")
    @Expose
    private long quotedPrice;
    /**
     * status is text here but a long in DataListIP, so status checks cannot be shared directly
     * between the two classes.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("customerID")
    @Expose
    private long customerID;
    @SerializedName("firstHarvest")
    @Expose
    private String firstHarvest;
    @SerializedName("impactPrice")
    @Expose
    private long impactPrice;
    /**
     * tradingID stays 0 when its key is absent, so 0 marks both a missing id and a zero id.
     */
    @SerializedName("tradingID")
    @Expose
    private long tradingID;
    /**
     * totalQuantity is a bare long. The uom value is kept separately and is not applied to it
     * anywhere in this class.
     */
    @SerializedName("totalQuantity")
    @Expose
    private long totalQuantity;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public long getTradingID() {
        return tradingID;
    }

    public void setTradingID(long tradingID) {
        this.tradingID = tradingID;
    }

}
