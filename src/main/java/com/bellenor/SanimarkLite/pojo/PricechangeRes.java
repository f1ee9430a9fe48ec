/*
 * Response model holding a boolean flag from "priceChange" and a list read from the capitalized
 * "ChangedItemList" key.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PricechangeRes {

/**
 * A missing "priceChange" key leaves false, the same as an explicit false.
 */
@SerializedName("priceChange")
@Expose
private boolean priceChange;
/**
 * Gson matches keys case-sensitively, so a JSON key "changedItemList" would not fill this field
 * and it would stay null.
 */
@SerializedName("ChangedItemList")
@Expose
private List<ChangedItemList> changedItemList = null;

public boolean isPriceChange() {
return priceChange;
}

public void setPriceChange(boolean priceChange) {
this.priceChange = priceChange;
}

public List<ChangedItemList> getChangedItemList() {
return changedItemList;
}

public void setChangedItemList(List<ChangedItemList> changedItemList) {
this.changedItemList = changedItemList;
}

}
