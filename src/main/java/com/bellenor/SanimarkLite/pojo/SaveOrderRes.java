/*
 * Response holding one string read from the JSON key OrderSaved, with a capital O; a key in any
 * other case leaves it null.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SaveOrderRes {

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
