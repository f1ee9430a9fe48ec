/*
 * Reads one string from the reply key SalesOrderSaved, capital S; it stays null when absent.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASSaveSalesOrderResponse {

    @SerializedName("SalesOrderSaved")
    @Expose
    private String salesOrderSaved;

    public String getSalesOrderSaved() {
        return salesOrderSaved;
    }
}
