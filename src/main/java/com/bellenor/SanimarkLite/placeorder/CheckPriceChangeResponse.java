/*
 * Gson response for a price-change check: a flag saying whether any price changed, plus a list of
 * ChangedItemList entries, one per change.
 */
package com.bellenor.SanimarkLite.placeorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckPriceChangeResponse {
    @SerializedName("priceChange")
    @Expose
    private boolean priceChange;
    @SerializedName("changedItemList")
    @Expose
    private List<ChangedItemList> changedItemList = null;

    public boolean isPriceChange() {
        return priceChange;
    }

    public void setPriceChange(boolean priceChange) {
        this.priceChange = priceChange;
    }

    public List<ChangedItemList> getChangedItemList() {
        return changedItemList;
    }

    public void setChangedItemList(List<ChangedItemList> changedItemList) {
        this.changedItemList = changedItemList;
    }

}
