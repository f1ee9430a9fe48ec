/*
 * Login request body pairing a mobile number, stored as a long, with a password; both are set once
 * in the constructor.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsumerLoginRequestDto {

    @SerializedName("mobileNo")
    @Expose
    private long mobileNo;
    @SerializedName("password")
    @Expose
    private String password;

    public ConsumerLoginRequestDto(long mobileNo, String password) {
        this.mobileNo = mobileNo;
        this.password = password;
    }
}
