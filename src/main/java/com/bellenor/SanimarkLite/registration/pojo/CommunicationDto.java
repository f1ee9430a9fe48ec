/*
 * Model that Gson fills from JSON with one-time-code details, a phone number, a status and a
 * password. Only phoneNumber and password have getters.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunicationDto {

    @Expose
    @SerializedName("otp")
    private Integer otp;
    /**
     * imei and applicationCode are typed Object, so Gson parses whatever JSON value arrives into a
     * String, Double, list or map.
     */
    @Expose
    @SerializedName("imei")
    private Object imei;
    @Expose
    @SerializedName("otpGenerationDate")
    private long otpGenerationDate;
    @Expose
    @SerializedName("phoneNumber")
    private long phoneNumber;
    @Expose
    @SerializedName("applicationCode")
    private Object applicationCode;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("password")
    private String password;

    public long getPhoneNumber() {
        return phoneNumber;
    }

    public String getPassword() {
        return password;
    }
}
