/*
 * Read-only model that Gson fills from JSON with one service's id, name, brand and descriptive
 * texts. Every field except serviceId is a String, and a key missing from the JSON leaves null.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * It is Serializable, so an instance can go through Java serialization, for example as an Intent
 * extra. Its fields are all int or String, and both of those serialize too.
 */
public class SPServicesDTOResponse implements Serializable {

    @SerializedName("serviceId")
    @Expose
    private int serviceId;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    @SerializedName("brandName")
    @Expose
    private String brandName;
    /**
     * Gson matches this key exactly as it is spelled in the annotation, and the getter keeps the
     * same spelling.
     */
    @SerializedName("serviceDescriprion")
    @Expose
    private String serviceDescriprion;
    @SerializedName("whenToUse")
    @Expose
    private String whenToUse;
    @SerializedName("howToUse")
    @Expose
    private String howToUse;
    @SerializedName("condition")
    @Expose
    private String condition;
    /**
     * Charges arrive as text, so any arithmetic on them needs parsing first.
     */
    @SerializedName("serviceCharges")
    @Expose
    private String serviceCharges;
    @SerializedName("consumerBenefit")
    @Expose
    private String consumerBenefit;
    @SerializedName("contactDetails")
    @Expose
    private String contactDetails;

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getServiceDescriprion() {
        return serviceDescriprion;
    }

    public String getWhenToUse() {
        return whenToUse;
    }

    public String getHowToUse() {
        return howToUse;
    }

    public String getCondition() {
        return condition;
    }

    public String getServiceCharges() {
        return serviceCharges;
    }

    public String getConsumerBenefit() {
        return consumerBenefit;
    }

    public String getContactDetails() {
        return contactDetails;
    }
}
