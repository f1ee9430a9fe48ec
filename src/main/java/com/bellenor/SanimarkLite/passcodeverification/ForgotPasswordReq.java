/*
 * Holds the JSON body of the forgot-password request, which Gson writes under each field's
 * serialized name. The activity builds it with the registered mobile number and a flag of 0.
 */
package com.bellenor.SanimarkLite.passcodeverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordReq {

    @SerializedName("applicationCode")
    @Expose
    private String applicationCode;
    @SerializedName("mobileNo")
    @Expose
    private long mobileNo;
    @SerializedName("flag")
    @Expose
    private int flag;

    /**
     * applicationCode stays null unless its setter is called, and flag can be set only here.
     */
    public ForgotPasswordReq(long mobileNo, int flag){
        this.mobileNo=mobileNo;
        this.flag=flag;

    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public long getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(long mobileNo) {
        this.mobileNo = mobileNo;
    }

}
