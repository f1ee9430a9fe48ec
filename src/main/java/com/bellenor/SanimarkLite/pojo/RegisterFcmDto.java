/*
 * JSON payload that pairs a deviceId and an fcmToken with a user id. The constructor fixes all
 * three values, and none of them has a getter.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterFcmDto {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("fcmToken")
    @Expose
    private String fcmToken;
    @SerializedName("userId")
    @Expose
    private int userId;

    public RegisterFcmDto(String deviceId, String fcmToken, int userId) {
        this.deviceId = deviceId;
        this.fcmToken = fcmToken;
        this.userId = userId;
    }
}
