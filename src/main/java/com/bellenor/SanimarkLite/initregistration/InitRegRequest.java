/*
 * Gson request body holding a mobile number and a flag, set only through the constructor and
 * serialized under mobileNo and flag.
 */
package com.bellenor.SanimarkLite.initregistration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitRegRequest {

    @SerializedName("mobileNo")
    @Expose
    private long mobileNo;
    @SerializedName("flag")
    @Expose
    private int flag;

    public InitRegRequest(long mobileNo, int flag) {
        this.mobileNo = mobileNo;
        this.flag = flag;
    }
}
