/*
 * Holds one mobile number as a long under the key mobileNo, set through the constructor; there is
 * no getter.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPResponseDto {

    @SerializedName("mobileNo")
    @Expose
    private long mobileNo;

    public OTPResponseDto(long mobileNo) {
        this.mobileNo = mobileNo;
    }
}
