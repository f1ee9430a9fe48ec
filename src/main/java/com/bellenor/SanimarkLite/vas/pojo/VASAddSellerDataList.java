/*
 * Holds six seller fields that Gson maps to JSON keys through @SerializedName. The values are set
 * only in the constructor and read only through getters, so an instance never changes after it is
 * built. VASEditSellerRequest copies all six through these getters.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASAddSellerDataList {

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("secondaryContactNo")
    @Expose
    private String secondaryContactNo;
    @SerializedName("primaryContactNo")
    @Expose
    private String primaryContactNo;
    @SerializedName("sellerType")
    @Expose
    private String sellerType;
    @SerializedName("sellerName")
    @Expose
    private String sellerName;
    /**
     * This key is contact_person, with an underscore, while the other five keys are camel case.
     */
    @SerializedName("contact_person")
    @Expose
    private String contactPerson;

    public VASAddSellerDataList(String address, String secondaryContactNo, String primaryContactNo, String sellerType, String sellerName, String contactPerson) {
        super();
        this.address = address;
        this.secondaryContactNo = secondaryContactNo;
        this.primaryContactNo = primaryContactNo;
        this.sellerType = sellerType;
        this.sellerName = sellerName;
        this.contactPerson = contactPerson;
    }

    public String getAddress() {
        return address;
    }

    public String getSecondaryContactNo() {
        return secondaryContactNo;
    }

    public String getPrimaryContactNo() {
        return primaryContactNo;
    }

    public String getSellerType() {
        return sellerType;
    }

    public String getSellerName() {
        return sellerName;
    }

    /**
     * The getter keeps the underscore of the JSON key although the field is camel case, and
     * VASEditSellerRequest calls it by this name.
     */
    public String getContact_person() {
        return contactPerson;
    }
}
