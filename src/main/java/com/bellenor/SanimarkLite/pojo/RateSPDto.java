/*
 * JSON payload of a rating given to serviceProviderId by userId and tied to requestId, all set
 * once in the constructor. The rating is a float, so Gson writes a value such as 4.5f as the JSON
 * number 4.5.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateSPDto {

    @SerializedName("serviceProviderId")
    @Expose
    private int serviceProviderId;
    @SerializedName("userId")
    @Expose
    private int userId;
    @SerializedName("rating")
    @Expose
    private float rating;
    @SerializedName("requestId")
    @Expose
    private int requestId;

    public RateSPDto(int serviceProviderId, int userId, float rating, int requestId) {
        this.serviceProviderId = serviceProviderId;
        this.userId = userId;
        this.rating = rating;
        this.requestId = requestId;
    }
}
