/*
 * Gson request body that carries only the id of the user whose customers are fetched.
 */
package com.bellenor.SanimarkLite.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchCustomerReq {

    @Expose
    @SerializedName("userId")
    private int userId;

    public FetchCustomerReq(int userId) {
        this.userId = userId;
    }
}
