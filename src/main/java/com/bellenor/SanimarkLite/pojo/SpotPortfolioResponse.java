/*
 * Maps the "dataList" array of a JSON object to a list of DataListSP. The list is null until set,
 * and stays null when that key is absent.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpotPortfolioResponse {
    @SerializedName("dataList")
    @Expose
    private List<DataListSP> dataList = null;

    public List<DataListSP> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListSP> dataList) {
        this.dataList = dataList;
    }

}
