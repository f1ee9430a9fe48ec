/*
 * Pairs one meID with a list of seller entries, which Gson writes under the keys "meID" and
 * "dataList". The constructor keeps the caller's list reference rather than a copy, so changes
 * made to that list before serialization are sent.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VASAddSellerRequest {

    @SerializedName("meID")
    @Expose
    private long meID;
    @SerializedName("dataList")
    @Expose
    private List<VASAddSellerDataList> dataList = null;

    public VASAddSellerRequest(long meID, List<VASAddSellerDataList> dataList) {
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

    public List<VASAddSellerDataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<VASAddSellerDataList> dataList) {
        this.dataList = dataList;
    }

}
