/*
 * Gson response holding the BusinessTip list under the capitalised BusinessTips key. The list
 * stays null when the key is missing, so check it before iterating.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusinessTipsRes {

    @SerializedName("BusinessTips")
    @Expose
    private List<BusinessTip> businessTips = null;

    public List<BusinessTip> getBusinessTips() {
        return businessTips;
    }

    public void setBusinessTips(List<BusinessTip> businessTips) {
        this.businessTips = businessTips;
    }

}
