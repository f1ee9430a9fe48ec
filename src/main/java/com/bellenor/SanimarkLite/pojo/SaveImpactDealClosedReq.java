/*
 * Request body for closing an impact deal, with the same five string fields as the spot and future
 * close requests. The constructor sets all five, and getters and setters expose each.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveImpactDealClosedReq {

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
     * Named tradingID in Java but sent under the JSON key spot_trading_id, the same key the spot
     * and future close requests use, so renaming the field does not alter the payload.
     */
    @SerializedName("spot_trading_id")
    @Expose
    private String tradingID;


    /**
     * Parameter order is meID, buyerCode, buyerID, orderID, tradingID; all are Strings, so the
     * compiler cannot catch a swap.
     */
    public SaveImpactDealClosedReq(String meID, String buyerCode, String buyerID, String orderID, String tradingID) {
        this.meID = meID;
        this.buyerCode = buyerCode;
        this.buyerID = buyerID;
        this.orderID = orderID;
        this.tradingID = tradingID;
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

    public String getTradingID() {
        return tradingID;
    }

    public void setTradingID(String tradingID) {
        this.tradingID = tradingID;
    }
}
