/*
 * Request body for the order-history call. Gson writes its one instance field as {"customerId":
 * n}, and getUserId/setUserId read and write that same field.
 */
package com.bellenor.SanimarkLite.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistoryRequest {

    @Expose
    @SerializedName("customerId")


    private long customerId;

    private static final  long serialVersionUID = -2508127849569375825L;

    public OrderHistoryRequest(long customerId) {
        this.customerId = customerId;
    }

    public long getUserId() {
        return this.customerId;
    }

    public void setUserId(long userId) {
        this.customerId = userId;
    }
}
