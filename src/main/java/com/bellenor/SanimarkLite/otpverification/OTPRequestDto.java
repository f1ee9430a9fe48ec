/*
 * Holds an OTP and its phone number as plain strings, with public fields and no Gson annotations,
 * so Gson would use the field names themselves as JSON keys.
 */
package com.bellenor.SanimarkLite.otpverification;

public class OTPRequestDto {
    public String otp;
    public String otpGenerationDate;
    public String applicationCode;
    public String phoneNumber;
    public OTPRequestDto(String otp, String phoneNumber) {
        this.otp = otp;
        this.phoneNumber = phoneNumber;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getOtpGenerationDate() {
        return otpGenerationDate;
    }

    public void setOtpGenerationDate(String otpGenerationDate) {
        this.otpGenerationDate = otpGenerationDate;
    }

    /**
     * This accessor pair reads and writes the phoneNumber field, the same value the constructor's
     * second argument sets.
     */
    public String getOtpGeneratedForPhoneNumber() {
        return phoneNumber;
    }

    public void setOtpGeneratedForPhoneNumber(String otpGeneratedForPhoneNumber) {
        this.phoneNumber = otpGeneratedForPhoneNumber;
    }
}
