/*
 * Describes one seller read from JSON with snake_case keys. It also carries a local sent flag that
 * never goes into the JSON. Because it implements Serializable, a whole instance can travel by
 * Java serialization, for example as an Intent extra.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * All serialized fields are String or Integer, both Serializable, so Java serialization can write
 * the whole object.
 */
public class VASGetSearchSellerDataList implements Serializable {

    /**
     * Being transient keeps the sent flag out of both Gson's JSON and Java serialization. A copy
     * restored from a Bundle or Intent therefore arrives with 0, whatever the original held.
     */
    private transient int is_sent;

    @Expose
    @SerializedName("seller_id")
    private Integer sellerId;
    @Expose
    @SerializedName("me_id")
    private Integer meId;
    @Expose
    @SerializedName("seller_name")
    private String sellerName;
    @Expose
    @SerializedName("seller_type")
    private String sellerType;
    @Expose
    @SerializedName("contact_person")
    private String contactPerson;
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
     * Takes the twelve JSON values in their declaration order. The sent flag is not a parameter
     * and starts at 0 until setIs_sent runs.
     */
    public VASGetSearchSellerDataList(Integer sellerId, Integer meId, String sellerName, String sellerType, String contactPerson, String primaryContactNo, String secondaryContactNo, String address, Integer createdBy, String createdDateTime, Integer updatedBy, String updatedDateTime) {
        super();
        this.sellerId = sellerId;
        this.meId = meId;
        this.sellerName = sellerName;
        this.sellerType = sellerType;
        this.contactPerson = contactPerson;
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

    /**
     * Getters exist for the seller id and the six descriptive fields. meId and the created and
     * updated values have none and leave only through serialization.
     */
    public Integer getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerType() {
        return sellerType;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getPrimaryContactNo() {
        return primaryContactNo;
    }

    public String getSecondaryContactNo() {
        return secondaryContactNo;
    }

    public String getAddress() {
        return address;
    }
}
