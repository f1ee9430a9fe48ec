/*
 * Gson model for one business tip: an image reference, its alt text, a start date, an end date and
 * a clickability flag, each kept exactly as the JSON string it was read from. No value is parsed
 * or validated here. The class is Serializable, so a tip can be written with Java serialization.
 */
package com.bellenor.SanimarkLite.homescreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusinessTip implements Serializable {


    @SerializedName("adImage")
    @Expose
    private String adImage;
    @SerializedName("imgAltText")
    @Expose
    private String imgAltText;
    /**
     * Both dates stay raw strings; this class checks no format and does not compare them.
     */
    @SerializedName("endDate")
    @Expose
    private String endDate;
    /**
     * Held as a String rather than a boolean, so any caller must interpret its text itself.
     */
    @SerializedName("isClickable")
    @Expose
    private String isClickable;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    private final static long serialVersionUID = 3578304574979191152L;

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
