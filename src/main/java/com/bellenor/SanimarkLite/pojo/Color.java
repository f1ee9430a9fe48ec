/*
 * Gson holder for one colour option: its colorID, the produceID it is linked to, and the colour
 * name as text.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Color {
    @SerializedName("colorID")
    @Expose
    private long colorID;
    /**
     * Both ids are longs and stay 0 when their keys are absent, so a stored 0 cannot be told apart
     * from a missing value.
     */
    @SerializedName("produceID")
    @Expose
    private long produceID;
    @SerializedName("color")
    @Expose
    private String color;

    public long getColorID() {
        return colorID;
    }

    public void setColorID(long colorID) {
        this.colorID = colorID;
    }

    public long getProduceID() {
        return produceID;
    }

    public void setProduceID(long produceID) {
        this.produceID = produceID;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

}
