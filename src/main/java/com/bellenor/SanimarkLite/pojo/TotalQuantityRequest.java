/*
 * Bundles a produce id, season, land size and variety id into one object for Gson to write as
 * JSON. All four values are given to the constructor.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalQuantityRequest  {


    @SerializedName("produceID")
    @Expose
    private long produceID;
    /**
     * The blank line before the field does not detach the annotations; they still apply to season.
     */
    @SerializedName("season")
    @Expose

    private String season;
    /**
     * A double, so a fractional land size such as 2.5 is sent as the JSON number 2.5.
     */
    @SerializedName("landSize")
    @Expose
    private double landSize;

    @SerializedName("varietyID")
    @Expose
    private long varietyID;


    public TotalQuantityRequest(long produceID, String season, double landSize, long varietyID) {
        this.produceID = produceID;
        this.season = season;
        this.landSize = landSize;
        this.varietyID = varietyID;
    }

    public long getVarietyID() {
        return varietyID;
    }

    public void setVarietyID(long varietyID) {
        this.varietyID = varietyID;
    }

    public long getProduceID() {
        return produceID;
    }

    public void setProduceID(long produceID) {
        this.produceID = produceID;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public double getLandSize() {
        return landSize;
    }

    public void setLandSize(double landSize) {
        this.landSize = landSize;
    }
}
