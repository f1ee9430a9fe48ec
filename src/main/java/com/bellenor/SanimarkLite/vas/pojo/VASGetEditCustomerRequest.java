/*
 * Names the customer to edit by meID and customerID. There is only an empty constructor, so both
 * values must be set through the setters before serialization. Any value left unset stays null.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetEditCustomerRequest {

    @SerializedName("meID")
    @Expose
    private Integer meID;
    @SerializedName("customerID")
    @Expose
    private Integer customerID;

    /**
     * No args constructor for use in serialization
     * 
     */
    public VASGetEditCustomerRequest() {
    }

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }

    public Integer getCustomerID() {
        return customerID;
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

}
