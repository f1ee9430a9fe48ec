/*
 * Response model that Gson parses from "produceName", "unitPrice" and "tradingList" into a name, a
 * whole-number price and a list of TradingList entries.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFutureMarketingPortfolioDetailsRes {

    @SerializedName("produceName")
    @Expose
    private String produceName;
    /**
     * Because this is a primitive long, a missing "unitPrice" reads as 0, not null.
     */
    @SerializedName("unitPrice")
    @Expose
    private long unitPrice;
    /**
     * This is null when "tradingList" is absent, and the getter hands back the list Gson built
     * rather than a copy.
     */
    @SerializedName("tradingList")
    @Expose
    private List<TradingList> tradingList = null;

    public String getProduceName() {
        return produceName;
    }

    public void setProduceName(String produceName) {
        this.produceName = produceName;
    }

    public long getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(long unitPrice) {
        this.unitPrice = unitPrice;
    }

    public List<TradingList> getTradingList() {
        return tradingList;
    }

    public void setTradingList(List<TradingList> tradingList) {
        this.tradingList = tradingList;
    }
}
