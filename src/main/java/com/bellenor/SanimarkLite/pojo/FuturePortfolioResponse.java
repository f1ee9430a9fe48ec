/*
 * Response wrapper that Gson fills from the "dataList" array. The field stays null when that key
 * is absent or JSON null, and the getter returns that same list.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FuturePortfolioResponse {

@SerializedName("dataList")
@Expose
private List<DataListFP> dataList = null;

public List<DataListFP> getDataList() {
return dataList;
}

public void setDataList(List<DataListFP> dataList) {
this.dataList = dataList;
}

}
