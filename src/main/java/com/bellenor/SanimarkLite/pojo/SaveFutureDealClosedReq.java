/*
 * Request body for closing a future deal. It holds five exposed strings, sent in JSON as meID,
 * buyerCode, buyerID, orderID and spot_trading_id, plus an int orderDetID. The constructor sets
 * all six, and each has a getter and setter.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveFutureDealClosedReq {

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
     * The Java name spotTradingId differs from its JSON key spot_trading_id; renaming the field
     * leaves the wire format unchanged, but changing the annotation does not.
     */
    @SerializedName("spot_trading_id")
    @Expose
    private String spotTradingId;
    private int orderDetID;

    public SaveFutureDealClosedReq(String meID, String buyerCode, String buyerID, String orderID, String spotTradingId,int orderDetID) {
        this.meID = meID;
        this.buyerCode = buyerCode;
        this.buyerID = buyerID;
        this.orderID = orderID;
        this.spotTradingId = spotTradingId;
        this.orderDetID=orderDetID;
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

    public int getOrderDetID() {
        return orderDetID;
    }

    public void setOrderDetID(int orderDetID) {
        this.orderDetID = orderDetID;
    }
}
