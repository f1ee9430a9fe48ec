/*
 * Gson holder for one advertisement: alt text, the image as a Base64 string, and start and end
 * times kept as longs that stay 0 when their keys are absent.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Advertisement {
    @SerializedName("altText")
    @Expose
    private String altText;
    @SerializedName("advertisementsAsBase64")
    @Expose
    private String advertisementsAsBase64;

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


    public String getAdvertisementsAsBase64() {
        return advertisementsAsBase64;
    }

    public void setAdvertisementsAsBase64(String advertisementsAsBase64) {
        this.advertisementsAsBase64 = advertisementsAsBase64;
    }

    public long getStartDate() {
        return startDate;
    }

    /**
     * The Integer is unboxed and widened to long, so null throws NullPointerException and values
     * outside int range cannot be set here. setEndDate works the same way.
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
