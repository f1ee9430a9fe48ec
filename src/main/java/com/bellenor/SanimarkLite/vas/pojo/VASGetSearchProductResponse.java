/*
 * Gson-mapped reply to a product search: a meID and a dataList of VASGetSearchProductDataList
 * rows.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VASGetSearchProductResponse {

    @Expose
    @SerializedName("meID")
    private Integer meID;
    /**
     * Null until filled; a reply without a dataList key leaves it null rather than empty.
     */
    @Expose
    @SerializedName("dataList")
    private List<VASGetSearchProductDataList> dataList = null;

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }

    public List<VASGetSearchProductDataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<VASGetSearchProductDataList> dataList) {
        this.dataList = dataList;
    }

}
