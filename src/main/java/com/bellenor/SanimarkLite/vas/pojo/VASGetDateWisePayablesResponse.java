/*
 * Holds three Integer amounts read from or written to "orderedAmt", "realizedAmt" and
 * "outstandingAmt". Nothing here relates the three values; for example, ordered 500 and realized
 * 300 does not force outstanding to be 200. Gson fails with an exception if the JSON holds a
 * fraction such as 12.5 in one of these fields.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetDateWisePayablesResponse {

    @SerializedName("orderedAmt")
    @Expose
    private Integer orderedAmt;
    @SerializedName("realizedAmt")
    @Expose
    private Integer realizedAmt;
    @SerializedName("outstandingAmt")
    @Expose
    private Integer outstandingAmt;

    /**
     * This is the only constructor, so when Gson parses a reply it creates the object without
     * running any constructor and then sets each field present in the JSON.
     */
    public VASGetDateWisePayablesResponse(Integer orderedAmt, Integer realizedAmt, Integer outstandingAmt) {
        super();
        this.orderedAmt = orderedAmt;
        this.realizedAmt = realizedAmt;
        this.outstandingAmt = outstandingAmt;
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
