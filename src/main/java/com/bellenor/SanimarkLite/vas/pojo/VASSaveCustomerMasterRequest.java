/*
 * Request body that pairs one meID with a dataList of VASSaveCustomerMasterDataList records to
 * save. It is built with the default constructor and filled through the setters.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VASSaveCustomerMasterRequest {

    @Expose
    @SerializedName("meID")
    private Integer meID;
    /**
     * Starts null; if it is left unset, Gson by default leaves the dataList key out of its output
     * rather than sending an empty array.
     */
    @Expose
    @SerializedName("dataList")
    private List<VASSaveCustomerMasterDataList> dataList = null;

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }

    public List<VASSaveCustomerMasterDataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<VASSaveCustomerMasterDataList> dataList) {
        this.dataList = dataList;
    }
}
