/*
 * Request body whose single string is written under the JSON key "seller". The constructor
 * argument meID and the getMeID/setMeID accessors all read or write that one field.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationUnReadReq {

@SerializedName("seller")
@Expose
private String seller;

    public NotificationUnReadReq(String meID) {
        this.seller = meID;
    }

    public String getMeID() {
        return seller;
    }

    public void setMeID(String meID) {
        this.seller = meID;
    }

}
