/*
 * Request body pairing one meID with a dataList of VASSaveNewProductDataList entries, so several
 * products can be sent in one call.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VASSaveNewProductRequest {

    @Expose
    @SerializedName("meID")
    private Integer meID;
    /**
     * Stays null until setDataList is called; setDataList stores the list reference it is given.
     */
    @Expose
    @SerializedName("dataList")
    private List<VASSaveNewProductDataList> dataList = null;

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }

    public List<VASSaveNewProductDataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<VASSaveNewProductDataList> dataList) {
        this.dataList = dataList;
    }

}
