/*
 * JSON payload naming a service provider, one of its services and the asking user, all as ints
 * fixed by the constructor. Gson writes 0 for any id passed as 0.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceProviderDetailRequestDto {

    @SerializedName("serviceProviderId")
    @Expose
    private int serviceProviderId;
    @SerializedName("serviceId")
    @Expose
    private int serviceId;
    @SerializedName("userId")
    @Expose
    private int userId;

    public ServiceProviderDetailRequestDto(int serviceProviderId, int serviceId, int userId) {
        this.serviceProviderId = serviceProviderId;
        this.serviceId = serviceId;
        this.userId = userId;
    }
}
