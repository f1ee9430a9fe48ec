/*
 * Request body pairing a service id with a user id, both ints, written under serviceId and userId.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearbuyServiceProviderRequest {

    @SerializedName("serviceId")
    @Expose
    private int serviceId;
    @SerializedName("userId")
    @Expose
    private int userId;

    public NearbuyServiceProviderRequest(int serviceId, int userId) {
        this.serviceId = serviceId;
        this.userId = userId;
    }
}
