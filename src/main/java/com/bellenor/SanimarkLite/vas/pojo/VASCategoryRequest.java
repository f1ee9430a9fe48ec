/*
 * Pairs a meID with a list of category entries under the keys "meID" and "dataList". Here meID is
 * a nullable Integer, whereas several sibling requests use a primitive long. The list is stored as
 * passed, not copied.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VASCategoryRequest {

    @SerializedName("meID")
    @Expose
    private Integer meID;
    @SerializedName("dataList")
    @Expose
    private List<VASCategoryDataList> dataList = null;

    public VASCategoryRequest(Integer meID, List<VASCategoryDataList> dataList) {
        super();
        this.meID = meID;
        this.dataList = dataList;
    }

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }

    public List<VASCategoryDataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<VASCategoryDataList> dataList) {
        this.dataList = dataList;
    }

}
