/*
 * Outer inventory response: a list of DataList categories, which is null when the dataList key is
 * absent.
 */
package com.bellenor.SanimarkLite.myinventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductResponce {

    @SerializedName("dataList")
    @Expose
    private List<DataList> dataList = null;

    public List<DataList> getDataList() {
        return dataList;
    }
}
