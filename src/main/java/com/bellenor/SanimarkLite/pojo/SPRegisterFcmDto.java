/*
 * JSON payload with the same deviceId and fcmToken keys as RegisterFcmDto, but tied to a
 * serviceProviderId instead of a userId. The constructor fixes all three values.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SPRegisterFcmDto {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("fcmToken")
    @Expose
    private String fcmToken;
    @SerializedName("serviceProviderId")
    @Expose
    private int serviceProviderId;

    public SPRegisterFcmDto(String deviceId, String fcmToken, int serviceProviderId) {
        this.deviceId = deviceId;
        this.fcmToken = fcmToken;
        this.serviceProviderId = serviceProviderId;
    }
}
