/*
 * Request body carrying the id of the order whose buy code is to be resent, written by Gson under
 * orderId.
 */
package com.bellenor.SanimarkLite.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendBuyCodeReq {

    @SerializedName("orderId")
    @Expose
    private long orderId;

    public ResendBuyCodeReq(long orderId) {
        this.orderId = orderId;
    }
}
