/*
 * Request body for closing a spot deal: meID, buyerCode, buyerID, orderID and the trading id, all
 * Strings. The constructor sets all five, and each has a getter and setter.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveSpotdealClosedReq {
    @SerializedName("meID")
    @Expose
    private String meID;
    @SerializedName("buyerCode")
    @Expose
    private String buyerCode;
    @SerializedName("buyerID")
    @Expose
    private String buyerID;
    @SerializedName("orderID")
    @Expose
    private String orderID;
    /**
     * The field spotTradingId is written under spot_trading_id. The annotation, not the field
     * name, decides the key, so a rename keeps the JSON stable.
     */
    @SerializedName("spot_trading_id")
    @Expose
    private String spotTradingId;

    /**
     * Five String parameters in the order shown. Null arguments are stored as given, and Gson
     * omits null fields by default.
     */
    public SaveSpotdealClosedReq(String meID, String buyerCode, String buyerID, String orderID, String spotTradingId) {
        this.meID = meID;
        this.buyerCode = buyerCode;
        this.buyerID = buyerID;
        this.orderID = orderID;
        this.spotTradingId = spotTradingId;
    }

    public String getMeID() {
        return meID;
    }

    public void setMeID(String meID) {
        this.meID = meID;
    }

    public String getBuyerCode() {
        return buyerCode;
    }

    public void setBuyerCode(String buyerCode) {
        this.buyerCode = buyerCode;
    }

    public String getBuyerID() {
        return buyerID;
    }

    public void setBuyerID(String buyerID) {
        this.buyerID = buyerID;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getSpotTradingId() {
        return spotTradingId;
    }

    public void setSpotTradingId(String spotTradingId) {
        this.spotTradingId = spotTradingId;
    }



}
