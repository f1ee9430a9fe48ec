/*
 * Holds the one string Gson reads from the "CustomerMasterSaved" key of a reply. If that key is
 * absent, the field stays null. The empty constructor gives Gson a way to create the object before
 * it fills the field.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASAddCustomerResponse {

    @SerializedName("CustomerMasterSaved")
    @Expose
    private String customerMasterSaved;

    /**
     * No args constructor for use in serialization
     * 
     */
    public VASAddCustomerResponse() {
    }

    public String getCustomerMasterSaved() {
        return customerMasterSaved;
    }

    public void setCustomerMasterSaved(String customerMasterSaved) {
        this.customerMasterSaved = customerMasterSaved;
    }

}
