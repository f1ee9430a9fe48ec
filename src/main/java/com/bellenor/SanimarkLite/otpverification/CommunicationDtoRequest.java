/*
 * Carries the outgoing communication payload for an OTP request, built in one step through its
 * eight-argument constructor and written to JSON by Gson under the keys named in @SerializedName.
 * It mirrors CommunicationDto but keeps the generation date, application code and password as
 * Strings and adds a typeOfUser field. The setters can replace single values before the object is
 * serialized.
 */
package com.bellenor.SanimarkLite.otpverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunicationDtoRequest {

    @Expose
    @SerializedName("otp")
    private Integer otp;
    @Expose
    @SerializedName("imei")
    private Object imei;
    @Expose
    @SerializedName("otpGenerationDate")
    private String otpGenerationDate;
    @Expose
    @SerializedName("phoneNumber")
    private long phoneNumber;
    @Expose
    @SerializedName("applicationCode")
    private String applicationCode;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("typeOfUser")
    private String typeOfUser;

    /**
     * Assigns every field straight from its argument with no checks, so null arguments stay null,
     * and Gson leaves those keys out unless it was built to serialize nulls.
     */
    public CommunicationDtoRequest(Integer otp, Object imei, String otpGenerationDate, long phoneNumber, String applicationCode, String status, String password, String typeOfUser) {
        this.otp = otp;
        this.imei = imei;
        this.otpGenerationDate = otpGenerationDate;
        this.phoneNumber = phoneNumber;
        this.applicationCode = applicationCode;
        this.status = status;
        this.password = password;
        this.typeOfUser = typeOfUser;
    }

    public void setOtpGenerationDate(String otpGenerationDate) {
        this.otpGenerationDate = otpGenerationDate;
    }

    public void setPhoneNumber(long phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTypeOfUser() {
        return typeOfUser;
    }

    public void setTypeOfUser(String typeOfUser) {
        this.typeOfUser = typeOfUser;
    }

    public Integer getOtp() {
        return otp;
    }

    public void setOtp(Integer otp) {
        this.otp = otp;
    }

    public Object getImei() {
        return imei;
    }

    public void setImei(Object imei) {
        this.imei = imei;
    }

    public String getOtpGenerationDate() {
        return otpGenerationDate;
    }

    public long getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Unboxes the Integer into the long field, so null throws NullPointerException; an int literal
     * instead resolves to the long overload above.
     */
    public void setPhoneNumber(Integer phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Returns the String field typed as Object, so callers must cast before using String methods;
     * getPassword below works the same way.
     */
    public Object getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
