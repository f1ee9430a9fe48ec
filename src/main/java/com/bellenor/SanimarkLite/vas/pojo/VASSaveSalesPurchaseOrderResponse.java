/*
 * Reads one string from the reply key PurchaseOrderSaved, capital P; it stays null when the key is
 * absent.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASSaveSalesPurchaseOrderResponse {

    @SerializedName("PurchaseOrderSaved")
    @Expose
    private String purchaseOrderSaved;

    public String getPurchaseOrderSaved() {
        return purchaseOrderSaved;
    }
}
