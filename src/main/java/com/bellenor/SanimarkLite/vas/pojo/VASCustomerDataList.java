/*
 * Holds four customer fields that Gson maps to JSON keys. They are set once in the constructor and
 * have no getters, so the values are reachable only through reflection such as Gson's field
 * access.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASCustomerDataList {

    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("primaryContactNo")
    @Expose
    private String primaryContactNo;
    @SerializedName("secondaryContactNo")
    @Expose
    private String secondaryContactNo;
    @SerializedName("address")
    @Expose
    private String address;

    public VASCustomerDataList(String customerName, String primaryContactNo, String secondaryContactNo, String address) {
        super();
        this.customerName = customerName;
        this.primaryContactNo = primaryContactNo;
        this.secondaryContactNo = secondaryContactNo;
        this.address = address;
    }
}
