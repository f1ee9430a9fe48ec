/*
 * Read-only pair of serviceId and serviceName that Gson fills. UserDto parses its serviceCategory
 * key as a list of these.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceList {

    @SerializedName("serviceId")
    @Expose
    private int serviceId;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }
}
