/*
 * Holds an Integer meID and two date strings under the keys "meID", "fromDate" and "toDate". Its
 * fields and keys match the datewise payables request exactly, so the same values produce
 * identical JSON from either class. The dates are sent as given, with no parsing or range check.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetDateWisePayablesDetailsRequest {

    @SerializedName("meID")
    @Expose
    private Integer meID;
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;

    public VASGetDateWisePayablesDetailsRequest(Integer meID, String fromDate, String toDate) {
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
