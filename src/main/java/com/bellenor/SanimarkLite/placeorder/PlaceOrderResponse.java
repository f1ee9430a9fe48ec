/*
 * Gson response for a placed order, holding only the value of the capitalised OrderSaved key as a
 * string, or null when that key is absent.
 */
package com.bellenor.SanimarkLite.placeorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceOrderResponse {
    private static final long serialVersionUID = 5069078374147631836L;
    @SerializedName("OrderSaved")
    @Expose
    private String orderSaved;

    public String getOrderSaved() {
        return orderSaved;
    }

    public void setOrderSaved(String orderSaved) {
        this.orderSaved = orderSaved;
    }
}
