/*
 * Gson-mapped reply that holds the list of customer types. The list is null if the JSON has no
 * such field.
 */
package com.bellenor.SanimarkLite.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchCustomerTypeResponse {

    @Expose
    @SerializedName("customerType")
    private List<CustomerType> customerType = null;

    public List<CustomerType> getCustomerType() {
        return customerType;
    }
}
