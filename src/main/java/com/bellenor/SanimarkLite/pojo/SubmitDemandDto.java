/*
 * Pairs a service provider id with a bid id. Both are plain ints that Gson writes as JSON numbers
 * under "serviceProviderId" and "bidId".
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitDemandDto {

    /**
     * Being primitive, neither id can be null. If parsed JSON lacks the key, Gson leaves that id
     * at 0.
     */
    @SerializedName("serviceProviderId")
    @Expose
    private int serviceProviderId;
    @SerializedName("bidId")
    @Expose
    private int bidId;

    public SubmitDemandDto(int serviceProviderId, int bidId) {
        this.serviceProviderId = serviceProviderId;
        this.bidId = bidId;
    }

    public int getServiceProviderId() {
        return serviceProviderId;
    }

    public void setServiceProviderId(int serviceProviderId) {
        this.serviceProviderId = serviceProviderId;
    }

    public int getBidId() {
        return bidId;
    }

    public void setBidId(int bidId) {
        this.bidId = bidId;
    }

}
