/*
 * Gson-mapped reply to a customer fetch. It holds a status, one batch of customers and a flag for
 * whether more remain.
 */
package com.bellenor.SanimarkLite.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchCustomerResponse {

    @Expose
    @SerializedName("status")
    private Status status;
    @Expose
    @SerializedName("customers")
    private List<Customer> customers = null;
    /**
     * Set when this batch is the final page of results.
     */
    @Expose
    @SerializedName("lastPage")
    private boolean lastPage;

    public Status getStatus() {
        return status;
    }

    public List<Customer> getCustomers() {
        return customers;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
