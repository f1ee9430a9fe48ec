/*
 * Request body with a single string meID, set through the constructor and sent by Gson under the
 * key "meID".
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImpactPortfolioRequest {

@SerializedName("meID")
@Expose
private String meID;

    public ImpactPortfolioRequest(String meID) {
        this.meID = meID;
    }

    public String getMeID() {
        return meID;
    }

    public void setMeID(String meID) {
        this.meID = meID;
    }
}
