/*
 * Holds a request id, a service provider id, a price and a description, all set in one
 * constructor, for Gson to write as JSON under the same key names.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitLeadRequestDto {

    @SerializedName("requestId")
    @Expose
    private int requestId;
    @SerializedName("serviceProviderId")
    @Expose
    private int serviceProviderId;
    /**
     * A boxed Long, so price may be null. With Gson's default settings, a null price is left out
     * of the JSON rather than written as 0.
     */
    @SerializedName("price")
    @Expose
    private Long price;

    @SerializedName("description")
    @Expose
    private String description;

    public SubmitLeadRequestDto(int requestId, int serviceProviderId, Long price, String description) {
        this.requestId = requestId;
        this.serviceProviderId = serviceProviderId;
        this.price = price;
        this.description = description;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getServiceProviderId() {
        return serviceProviderId;
    }

    public void setServiceProviderId(int serviceProviderId) {
        this.serviceProviderId = serviceProviderId;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

}
