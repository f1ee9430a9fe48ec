/*
 * Read-only response model for one past service request. It holds the request id, a timestamp kept
 * as a string, the service name, a description, an int status, a float rating and a boolean flag,
 * each filled from its @SerializedName key.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchDemandHistoryInfoResponse {

    @SerializedName("requestId")
    @Expose
    private int requestId;
    @SerializedName("timeStamp")
    @Expose
    private String timeStamp;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A key missing from the JSON leaves the Java default, so the status reads as 0, the rating as
     * 0.0 and the flag as false, indistinguishable from those real values.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("rating")
    @Expose
    private float rating;
    @SerializedName("flag")
    @Expose
    private boolean flag;

    public int getRequestId() {
        return requestId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getDescription() {
        return description;
    }

    public int getStatus() {
        return status;
    }

    public float getRating() {
        return rating;
    }

    public boolean isFlag() {
        return flag;
    }
}
