/*
 * Request body holding four string values, meID, customerID, produceID and sowingDate, fixed by
 * the constructor and written by Gson under keys of the same names.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FutureTradeCalRequest {

@SerializedName("meID")
@Expose
private String meID;
/**
 * These IDs are Strings, unlike the long IDs in DataListSP, so Gson writes them as JSON strings,
 * e.g. "customerID":"42" rather than 42.
 */
@SerializedName("customerID")
@Expose
private String customerID;
@SerializedName("produceID")
@Expose
private String produceID;
/**
 * sowingDate is passed through verbatim in whatever format the caller supplies.
 */
@SerializedName("sowingDate")
@Expose
private String sowingDate;

    /**
     * All four parameters are String, so swapping customerID and produceID still compiles and
     * silently sends the wrong values.
     */
    public FutureTradeCalRequest(String meID, String customerID, String produceID, String sowingDate) {
        this.meID = meID;
        this.customerID = customerID;
        this.produceID = produceID;
        this.sowingDate = sowingDate;
    }

    public String getMeID() {
        return meID;
    }

    public void setMeID(String meID) {
        this.meID = meID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getProduceID() {
        return produceID;
    }

    public void setProduceID(String produceID) {
        this.produceID = produceID;
    }

    public String getSowingDate() {
        return sowingDate;
    }

    public void setSowingDate(String sowingDate) {
        this.sowingDate = sowingDate;
    }
}
