/*
 * Gson-mapped reply to a product-category list query: a meID plus a list of
 * GetProductCategoryDatalist rows read from the key dataList.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VASGetProductCategoryListResponse {

    @Expose
    @SerializedName("meID")
    private Integer meID;
    /**
     * Starts null and stays null if the JSON has no dataList key, so callers check for null before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("dataList")
    private List<GetProductCategoryDatalist> dataList = null;

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }

    public List<GetProductCategoryDatalist> getDataList() {
        return dataList;
    }

    public void setDataList(List<GetProductCategoryDatalist> dataList) {
        this.dataList = dataList;
    }

}
