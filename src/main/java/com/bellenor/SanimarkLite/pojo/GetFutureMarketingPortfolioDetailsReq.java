/*
 * Request body that names one entry by two long values, meID and futureTradingID. Both are set
 * through the constructor and sent as JSON numbers.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetFutureMarketingPortfolioDetailsReq {

@SerializedName("meID")
@Expose
private long meID;
@SerializedName("futureTradingID")
@Expose
private long futureTradingID;

    /**
     * Both values are required at construction because there is no no-argument constructor, so a
     * zero is sent only if the caller passes one.
     */
    public GetFutureMarketingPortfolioDetailsReq(long meID, long futureTradingID) {
        this.meID = meID;
        this.futureTradingID = futureTradingID;
    }

    public long getMeID() {
        return meID;
    }

    public void setMeID(long meID) {
        this.meID = meID;
    }

    public long getFutureTradingID() {
        return futureTradingID;
    }

    public void setFutureTradingID(long futureTradingID) {
        this.futureTradingID = futureTradingID;
    }
}
