/*
 * Pairs a customer-type code, which is sent to the server and stored on customers, with its
 * human-readable description, which is shown in spinners.
 */
package com.bellenor.SanimarkLite.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerType {

    @Expose
    @SerializedName("customerTypeCode")
    private String customerTypeCode;
    @Expose
    @SerializedName("customerTypeDesc")
    private String customerTypeDesc;

    /**
     * Lets code build a type directly as well as through Gson mapping.
     */
    public CustomerType(String customerTypeCode, String customerTypeDesc) {
        this.customerTypeCode = customerTypeCode;
        this.customerTypeDesc = customerTypeDesc;
    }

    public String getCustomerTypeCode() {
        return customerTypeCode;
    }

    public String getCustomerTypeDesc() {
        return customerTypeDesc;
    }
}
