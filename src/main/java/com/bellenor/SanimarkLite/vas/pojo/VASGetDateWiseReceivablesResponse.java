/*
 * Holds three Integer amounts for "orderedAmt", "outstandingAmt" and "realizedAmt". Gson matches
 * incoming keys by name, so the order of keys in the reply does not matter. Created through the
 * empty constructor, each amount stays null when its key is absent. Parsing fails if the JSON
 * holds a fractional number in any of these fields.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetDateWiseReceivablesResponse {

    @SerializedName("orderedAmt")
    @Expose
    private Integer orderedAmt;
    @SerializedName("outstandingAmt")
    @Expose
    private Integer outstandingAmt;
    @SerializedName("realizedAmt")
    @Expose
    private Integer realizedAmt;

    /**
     * No args constructor for use in serialization
     * 
     */
    public VASGetDateWiseReceivablesResponse() {
    }

    public Integer getOrderedAmt() {
        return orderedAmt;
    }

    public void setOrderedAmt(Integer orderedAmt) {
        this.orderedAmt = orderedAmt;
    }

    public Integer getRealizedAmt() {
        return realizedAmt;
    }

    public void setRealizedAmt(Integer realizedAmt) {
        this.realizedAmt = realizedAmt;
    }

    public Integer getOutstandingAmt() {
        return outstandingAmt;
    }

    public void setOutstandingAmt(Integer outstandingAmt) {
        this.outstandingAmt = outstandingAmt;
    }


}
