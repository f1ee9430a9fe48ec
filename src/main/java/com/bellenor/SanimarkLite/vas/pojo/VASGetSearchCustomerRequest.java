/*
 * Search request carrying meID and a customerName under JSON keys of the same names. Both values
 * come from the two-argument constructor, the only one, and either may be null.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetSearchCustomerRequest {

    @Expose
    @SerializedName("meID")
    private Integer meID;
    @Expose
    @SerializedName("customerName")
    private String customerName;

    /**
     * Parameter order is meID, then customerName.
     */
    public VASGetSearchCustomerRequest(Integer meID, String customerName) {
        this.meID = meID;
        this.customerName = customerName;
    }

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
