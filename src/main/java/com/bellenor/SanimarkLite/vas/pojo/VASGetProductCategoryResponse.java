/*
 * Gson-mapped reply holding a meID and a list of VASGetProductCategoryDataList rows read from the
 * JSON key dataList.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VASGetProductCategoryResponse {

    @Expose
    @SerializedName("meID")
    private Integer meID;
    /**
     * Null until Gson finds a dataList key; a missing key keeps it null, while [] yields an empty
     * list, so both cases need handling.
     */
    @Expose
    @SerializedName("dataList")
    private List<VASGetProductCategoryDataList> dataList = null;

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }

    public List<VASGetProductCategoryDataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<VASGetProductCategoryDataList> dataList) {
        this.dataList = dataList;
    }

}
