/*
 * Response wrapper that Gson fills from the "dataList" array. The field is null when that key is
 * missing, and the getter returns the list as built.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImpactPortfolioResponse {

@SerializedName("dataList")
@Expose
private List<DataListIP> dataList = null;

public List<DataListIP> getDataList() {
return dataList;
}

public void setDataList(List<DataListIP> dataList) {
this.dataList = dataList;
}

}
