/*
 * Holds the string Gson reads from the "CustomerUpdateSucessFull" key. Gson matches keys exactly,
 * so this spelling must stay as it is for the value to be picked up; otherwise the field stays
 * null.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASEditCustomerResponse {

    @SerializedName("CustomerUpdateSucessFull")
    @Expose
    private String customerUpdateSucessFull;

    /**
     * No args constructor for use in serialization
     * 
     */
    public VASEditCustomerResponse() {
    }

    public String getCustomerUpdateSucessFull() {
        return customerUpdateSucessFull;
    }

    public void setCustomerUpdateSucessFull(String customerUpdateSucessFull) {
        this.customerUpdateSucessFull = customerUpdateSucessFull;
    }

}
