/*
 * Represents one customer row returned by a customer search, mapped by Gson from snake_case JSON
 * keys such as customer_id and primary_contact_no onto camelCase fields. Besides the ten JSON
 * fields it keeps a local is_sent flag that never travels in JSON. Instances come either from Gson
 * or from the ten-argument constructor; there is no no-argument constructor.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetSearchCustomerDataList {

    /**
     * Marked transient, so Gson neither writes nor reads it; it starts at 0 whether the object
     * comes from the constructor or from JSON, and changes only through setIs_sent.
     */
    private transient int is_sent;

    @Expose
    @SerializedName("customer_id")
    private Integer customerId;
    @Expose
    @SerializedName("me_id")
    private Integer meId;
    @Expose
    @SerializedName("customer_name")
    private String customerName;
    @Expose
    @SerializedName("primary_contact_no")
    private String primaryContactNo;
    @Expose
    @SerializedName("secondary_contact_no")
    private String secondaryContactNo;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("created_by")
    private Integer createdBy;
    /**
     * Date-times are kept as the raw strings the JSON gives; nothing here parses or checks their
     * format.
     */
    @Expose
    @SerializedName("created_date_time")
    private String createdDateTime;
    @Expose
    @SerializedName("updated_by")
    private Integer updatedBy;
    @Expose
    @SerializedName("updated_date_time")
    private String updatedDateTime;

    /**
     * Takes every JSON field in declaration order but not is_sent. Several neighbouring parameters
     * share a type, so swapping primaryContactNo with secondaryContactNo, or createdBy with
     * updatedBy, still compiles but stores the wrong values.
     */
    public VASGetSearchCustomerDataList(Integer customerId, Integer meId, String customerName, String primaryContactNo, String secondaryContactNo, String address, Integer createdBy, String createdDateTime, Integer updatedBy, String updatedDateTime) {
        super();
        this.customerId = customerId;
        this.meId = meId;
        this.customerName = customerName;
        this.primaryContactNo = primaryContactNo;
        this.secondaryContactNo = secondaryContactNo;
        this.address = address;
        this.createdBy = createdBy;
        this.createdDateTime = createdDateTime;
        this.updatedBy = updatedBy;
        this.updatedDateTime = updatedDateTime;
    }

    public int getIs_sent() {
        return is_sent;
    }

    public void setIs_sent(int is_sent) {
        this.is_sent = is_sent;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public Integer getMeId() {
        return meId;
    }

    public void setMeId(Integer meId) {
        this.meId = meId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPrimaryContactNo() {
        return primaryContactNo;
    }

    public void setPrimaryContactNo(String primaryContactNo) {
        this.primaryContactNo = primaryContactNo;
    }

    public String getSecondaryContactNo() {
        return secondaryContactNo;
    }

    public void setSecondaryContactNo(String secondaryContactNo) {
        this.secondaryContactNo = secondaryContactNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public Integer getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Integer updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedDateTime() {
        return updatedDateTime;
    }

    public void setUpdatedDateTime(String updatedDateTime) {
        this.updatedDateTime = updatedDateTime;
    }
}
