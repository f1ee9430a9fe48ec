/*
 * Holds one customer record as returned by the service and mapped by Gson. It is Serializable so
 * that screens can pass it through an Intent extra under the key "customer".
 */
package com.bellenor.SanimarkLite.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Customer implements Serializable {

    @Expose
    @SerializedName("customerId")
    private int customerId;
    @Expose
    @SerializedName("custFirstName")
    private String custFirstName;
    @Expose
    @SerializedName("custMiddleName")
    private String custMiddleName;
    @Expose
    @SerializedName("custLastName")
    private String custLastName;
    /**
     * Stored as a long, so it carries no leading zeros or formatting. Screens render it with
     * string concatenation.
     */
    @Expose
    @SerializedName("custPhoneNumber")
    private long custPhoneNumber;
    @Expose
    @SerializedName("custAadharNumber")
    private String custAadharNumber;
    @Expose
    @SerializedName("customerType")
    private String customerType;
    @Expose
    @SerializedName("address")
    private Address address;

    /**
     * The transient field is skipped by both Java serialization and Gson, so the selection flag
     * resets to false when a customer is passed through an Intent or parsed from JSON.
     */
    private transient boolean isselected;

    public int getCustomerId() {
        return customerId;
    }

    public String getCustFirstName() {
        return custFirstName;
    }

    public String getCustMiddleName() {
        return custMiddleName;
    }

    public String getCustLastName() {
        return custLastName;
    }

    public long getCustPhoneNumber() {
        return custPhoneNumber;
    }

    public String getCustAadharNumber() {
        return custAadharNumber;
    }

    public String getCustomerType() {
        return customerType;
    }

    public Address getAddress() {
        return address;
    }

    public boolean isselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }
}
