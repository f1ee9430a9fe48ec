/*
 * Bundles one meID with a list of customer entries, which Gson turns into a JSON object keyed
 * "meID" and "dataList". The constructor keeps the caller's list reference rather than a copy, so
 * entries added to that list later still appear when the request is serialized.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VASAddCustomerRequest {

    @SerializedName("meID")
    @Expose
    private long meID;
    @SerializedName("dataList")
    @Expose
    private List<VASCustomerDataList> dataList = null;

    public VASAddCustomerRequest(long meID, List<VASCustomerDataList> dataList) {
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

    public List<VASCustomerDataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<VASCustomerDataList> dataList) {
        this.dataList = dataList;
    }

}
