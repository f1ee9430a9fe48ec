/*
 * Response model with a single string read from the "insertType" key, which is null when that key
 * is absent and whose values are not defined here.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceOrderRes {
@SerializedName("insertType")
@Expose
private String insertType;

public String getInsertType() {
return insertType;
}

public void setInsertType(String insertType) {
this.insertType = insertType;
}

}
