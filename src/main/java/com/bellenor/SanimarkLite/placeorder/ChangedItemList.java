/*
 * Holds one changed item from a price-change check, filled by Gson from the keys newproductId,
 * priceDifference and newPrice; a missing key leaves its long field at 0.
 */
package com.bellenor.SanimarkLite.placeorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangedItemList {
    @SerializedName("newproductId")
    @Expose
    private long newproductId;
    @SerializedName("priceDifference")
    @Expose
    private long priceDifference;
    @SerializedName("newPrice")
    @Expose
    private long newPrice;

    /**
     * Reads newproductId. The accessor names do not follow the JSON keys, which come only from the
     * field annotations, so renaming these methods leaves the wire format unchanged.
     */
    public long getNewItemId() {
        return newproductId;
    }

    public void setNewItemId(long cartId) {
        this.newproductId = cartId;
    }

    public long getNewUnitPrice() {
        return newPrice;
    }

    public void setNewUnitPrice(long newUnitPrice) {
        this.newPrice = newUnitPrice;
    }

    public long getPriceDifference() {
        return priceDifference;
    }

    public void setPriceDifference(long priceDifference) {
        this.priceDifference = priceDifference;
    }

}
