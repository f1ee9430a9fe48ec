/*
 * Gson holder for one business tip in Base64 form: alt text, the image as a Base64 string, and
 * start and end times as longs that stay 0 when their keys are absent. Unlike BusinessTip, its
 * dates are not strings.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessTips {
    @SerializedName("altText")
    @Expose
    private String altText;
    @SerializedName("businessTipsAsBase64")
    @Expose
    private String businessTipsAsBase64;
    @SerializedName("startDate")
    @Expose
    private long startDate;
    @SerializedName("endDate")
    @Expose
    private long endDate;

    public String getAltText() {
        return altText;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }


    public String getBusinessTipsAsBase64() {
        return businessTipsAsBase64;
    }

    public void setBusinessTipsAsBase64(String businessTipsAsBase64) {
        this.businessTipsAsBase64 = businessTipsAsBase64;
    }

    public long getStartDate() {
        return startDate;
    }

    /**
     * Unboxes the Integer and widens it into the long field, so null throws NullPointerException.
     * setEndDate does the same.
     */
    public void setStartDate(Integer startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(Integer endDate) {
        this.endDate = endDate;
    }
}
