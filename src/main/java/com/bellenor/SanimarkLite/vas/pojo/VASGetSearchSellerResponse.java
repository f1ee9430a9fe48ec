/*
 * Gson-mapped reply to a seller search: a meID and a list of VASGetSearchSellerDataList rows under
 * dataList.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VASGetSearchSellerResponse {

    @Expose
    @SerializedName("meID")
    private Integer meID;
    /**
     * A missing dataList key keeps this null; an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("dataList")
    private List<VASGetSearchSellerDataList> dataList = null;

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }

    public List<VASGetSearchSellerDataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<VASGetSearchSellerDataList> dataList) {
        this.dataList = dataList;
    }

}
