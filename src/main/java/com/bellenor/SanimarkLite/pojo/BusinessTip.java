/*
 * Gson holder for one business tip as the BusinessTipsRes list receives it: an image, alt text, a
 * clickable flag, and a start and end date. All of these are kept as strings exactly as the JSON
 * gives them.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessTip {
    @SerializedName("adImage")
    @Expose
    private String adImage;
    @SerializedName("imgAltText")
    @Expose
    private String imgAltText;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    /**
     * The clickable flag is a String, not a boolean. A JSON true or false is therefore stored as
     * its text, and checking the flag means comparing text rather than testing a boolean.
     */
    @SerializedName("isClickable")
    @Expose
    private String isClickable;
    @SerializedName("startDate")
    @Expose
    private String startDate;

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getImgAltText() {
        return imgAltText;
    }

    public void setImgAltText(String imgAltText) {
        this.imgAltText = imgAltText;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getIsClickable() {
        return isClickable;
    }

    public void setIsClickable(String isClickable) {
        this.isClickable = isClickable;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
