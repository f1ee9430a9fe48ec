/*
 * Asks for receivables within a date range, sending meID as an Integer plus the fromDate and
 * toDate strings unchanged. It has the same shape as the receivables details request. Nothing here
 * validates the dates, their order, or a null meID.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetDateWiseReceivablesRequest {

    @SerializedName("meID")
    @Expose
    private Integer meID;
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;

    public VASGetDateWiseReceivablesRequest(Integer meID, String fromDate, String toDate) {
        super();
        this.meID = meID;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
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
