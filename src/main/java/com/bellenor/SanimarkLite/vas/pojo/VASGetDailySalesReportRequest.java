/*
 * Requests a sales report over a date range, holding a primitive long meID plus the fromDate and
 * toDate strings under the same JSON keys. The dates are passed through unchanged, so their format
 * is whatever the caller builds. Nothing here checks that fromDate comes before toDate or that
 * either date is non-null.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetDailySalesReportRequest {

    @SerializedName("meID")
    @Expose
    private long meID;
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;

    public VASGetDailySalesReportRequest(long meID, String fromDate, String toDate) {
        super();
        this.meID = meID;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public long getMeID() {
        return meID;
    }

    public void setMeID(long meID) {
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
