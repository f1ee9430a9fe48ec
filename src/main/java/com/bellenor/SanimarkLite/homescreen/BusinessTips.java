/*
 * Gson model for the list found under the JSON key "BusinessTips". It is Serializable, as each
 * BusinessTip is, and the list stays null when that key is absent.
 */
package com.bellenor.SanimarkLite.homescreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BusinessTips implements Serializable {

    @SerializedName("BusinessTips")
    @Expose
    private List<BusinessTip> businessTips = null;
    private final static long serialVersionUID = 2806052615169060218L;

    public List<BusinessTip> getBusinessTips() {
        return businessTips;
    }

    public void setBusinessTips(List<BusinessTip> businessTips) {
        this.businessTips = businessTips;
    }

}
