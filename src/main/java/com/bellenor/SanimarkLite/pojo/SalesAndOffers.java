/*
 * Gson binding for one sales or offers entry: alt text, content carried as a Base64 string, and
 * start and end values held as longs.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesAndOffers {


@SerializedName("altText")
@Expose
private String altText;

@SerializedName("salesAndOffersAsBase64")
@Expose
private String salesAndOffersAsBase64;

/**
 * A long, so an absent startDate deserializes to 0.
 */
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

    public String getSalesAndOffersAsBase64() {
        return salesAndOffersAsBase64;
    }

    public void setSalesAndOffersAsBase64(String salesAndOffersAsBase64) {
        this.salesAndOffersAsBase64 = salesAndOffersAsBase64;
    }

    public long getStartDate() {
        return startDate;
    }

    /**
     * Takes an Integer that is unboxed and widened to long, so passing null throws
     * NullPointerException and values above Integer.MAX_VALUE cannot be set this way.
     */
    public void setStartDate(Integer startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    /**
     * The same Integer-to-long path as setStartDate applies here.
     */
    public void setEndDate(Integer endDate) {
        this.endDate = endDate;
    }
}
