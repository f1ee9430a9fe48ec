/*
 * Read-only response model for one provider: its provider id, the service id, latitude and
 * longitude as doubles, and a business name. Each value is filled by Gson from its @SerializedName
 * key.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearbyServiceProvider {

    @SerializedName("serviceProviderId")
    @Expose
    private int serviceProviderId;
    @SerializedName("serviceId")
    @Expose
    private int serviceId;
    /**
     * A coordinate missing from the JSON reads as 0.0, the field default, and cannot be told apart
     * from a real zero.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    @SerializedName("businessName")
    @Expose
    private String businessName;

    public int getServiceProviderId() {
        return serviceProviderId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getBusinessName() {
        return businessName;
    }
}
