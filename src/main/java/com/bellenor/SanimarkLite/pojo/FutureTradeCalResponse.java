/*
 * Response wrapper that Gson fills from the "dataList" array. The field stays null when that key
 * is absent, and the getter returns the list unchanged.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FutureTradeCalResponse {

@SerializedName("dataList")
@Expose
private List<DataListCal> dataList = null;

public List<DataListCal> getDataList() {
return dataList;
}

public void setDataList(List<DataListCal> dataList) {
this.dataList = dataList;
}

}
