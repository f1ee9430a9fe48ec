/*
 * Request body holding a meID value and a date range, all as strings set by the constructor. Gson
 * writes them under "meID", "fromDate" and "toDate".
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FuturePortfolioRequest {

@SerializedName("meID")
@Expose
private String meID;
/**
 * The dates are sent exactly as given, with no format check and no check that fromDate comes
 * before toDate.
 */
@SerializedName("fromDate")
@Expose
private String fromDate;
@SerializedName("toDate")
@Expose
private String toDate;

    public FuturePortfolioRequest(String meID, String fromDate, String toDate) {
        this.meID = meID;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public String getMeID() {
        return meID;
    }

    public void setMeID(String meID) {
        this.meID = meID;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
