/*
 * Request body whose four values are set only by the constructor: an int flag, the mobile number,
 * a password and an application code. Gson writes each value under its @SerializedName key.
 */
package com.bellenor.SanimarkLite.passcodeverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasscodeReq {

    @SerializedName("flag")
    @Expose
    private int flag;
    /**
     * Stored as a long, so the caller must parse the number to digits first; any leading zero is
     * lost.
     */
    @SerializedName("mobileNo")
    @Expose
    private long mobileNo;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("applicationCode")
    @Expose
    private String applicationCode;

    public PasscodeReq(int flag, long mobileNo, String password, String applicationCode) {
        this.flag = flag;
        this.mobileNo = mobileNo;
        this.password = password;
        this.applicationCode = applicationCode;
    }
}
