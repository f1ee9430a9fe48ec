/*
 * Gson-mapped reply to a customer search: a meID plus a dataList of VASGetSearchCustomerDataList
 * rows whose own keys are snake_case.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VASGetSearchCustomerResponse {

    @Expose
    @SerializedName("meID")
    private Integer meID;
    /**
     * Stays null when the JSON has no dataList key, which differs from an empty result given as
     * [].
     */
    @Expose
    @SerializedName("dataList")
    private List<VASGetSearchCustomerDataList> dataList = null;

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }

    public List<VASGetSearchCustomerDataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<VASGetSearchCustomerDataList> dataList) {
        this.dataList = dataList;
    }

}
