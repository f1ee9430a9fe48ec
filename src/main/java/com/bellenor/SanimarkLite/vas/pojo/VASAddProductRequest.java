/*
 * Wraps a meID and a list of product rows for Gson, under the keys "meID" and "dataList". Each
 * row's transient bookkeeping fields stay out of the JSON. The constructor stores the given list
 * reference itself, not a copy, so later edits to that list are serialized too.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VASAddProductRequest {

    @SerializedName("meID")
    @Expose
    private long meID;
    @SerializedName("dataList")
    @Expose
    private List<VASAddProductDataList> dataList = null;

    public VASAddProductRequest(long meID, List<VASAddProductDataList> dataList) {
        super();
        this.meID = meID;
        this.dataList = dataList;
    }

    public long getMeID() {
        return meID;
    }

    public void setMeID(long meID) {
        this.meID = meID;
    }

    public List<VASAddProductDataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<VASAddProductDataList> dataList) {
        this.dataList = dataList;
    }

}
