/*
 * Holds one seed variety's ids, company name and seed type, as read from JSON whose keys are
 * snake_case.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VarietyDetail {

    @SerializedName("variety_id")
    @Expose
    private long varietyID;

    @SerializedName("produce_id")
    @Expose
    private long produceID;

    @SerializedName("company_name")
    @Expose
    private String companyName;

    @SerializedName("seed_type")
    @Expose
    private String seedType;

    public long getVarietyID() {
        return varietyID;
    }

    public void setVarietyID(long varietyID) {
        this.varietyID = varietyID;
    }

    public long getProduceID() {
        return produceID;
    }

    public void setProduceID(long produceID) {
        this.produceID = produceID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSeedType() {
        return seedType;
    }

    public void setSeedType(String seedType) {
        this.seedType = seedType;
    }

}
