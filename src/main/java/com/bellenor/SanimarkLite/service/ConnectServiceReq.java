/*
 * JSON payload that ties a user to a service and, optionally, a category, built through one of two
 * constructors.
 */
package com.bellenor.SanimarkLite.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConnectServiceReq {

    @SerializedName("userId")
    @Expose
    private int userId;
    @SerializedName("serviceId")
    @Expose
    private long serviceId;
    @SerializedName("catId")
    @Expose
    private long catId;

    /**
     * This form leaves catId at 0, and Gson still writes catId as 0 because it never leaves out
     * primitive fields.
     */
    public ConnectServiceReq(int userId, long serviceId) {
        this.userId = userId;
        this.serviceId = serviceId;
    }

    public ConnectServiceReq(int userId, long serviceId, long catId) {
        this.userId = userId;
        this.serviceId = serviceId;
        this.catId = catId;
    }
}
