/*
 * Holds the communication block of an OTP exchange as Gson maps it: each field carries the JSON
 * key it is read from and written to, and @Expose keeps it when Gson is set to skip unannotated
 * fields. OTPResponse embeds it under the "communication" key. Fields typed Object take whatever
 * Gson builds for the JSON value, such as a String for text or a Double for a number.
 */
package com.bellenor.SanimarkLite.otpverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunicationDto {
    @Expose
    @SerializedName("otp")
    private Integer otp;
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
    private Object password;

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

    public long getOtpGenerationDate() {
        return otpGenerationDate;
    }

    /**
     * Takes an Integer and stores it in the long field by unboxing and widening, so a null
     * argument throws NullPointerException, and values set here stay within int range even though
     * the getter returns long.
     */
    public void setOtpGenerationDate(Integer otpGenerationDate) {
        this.otpGenerationDate = otpGenerationDate;
    }

    public long getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * With two overloads, an int argument such as setPhoneNumber(5) resolves to the long version
     * by plain widening, while an Integer object picks this one, which unboxes and so throws on
     * null.
     */
    public void setPhoneNumber(Integer phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneNumber(long phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Object getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(Object applicationCode) {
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

    public void setPassword(Object password) {
        this.password = password;
    }
}
