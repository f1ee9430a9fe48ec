/*
 * Request body wrapping the cart lines sent to the price check; the list is kept by reference and
 * written under orderDetails.
 */
package com.bellenor.SanimarkLite.placeorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckPriceChangeRequest {
    @SerializedName("orderDetails")
    @Expose
    private List<ItemDetail> orderDetails;

    public CheckPriceChangeRequest(List<ItemDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }
}
