/*
 * Pairs an meID string with a notification id for Gson to write as {"meID": ..., "notificationID":
 * ...}. Both values come from the constructor.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateNotificationReq {
    @SerializedName("meID")
    @Expose
    private String meID;

    /**
     * A primitive long, so Gson always writes a number here and never omits the key.
     */
    @SerializedName("notificationID")
    @Expose
    private long notificationID;

    public UpdateNotificationReq(String meID, long notificationID) {
        this.meID = meID;
        this.notificationID = notificationID;
    }

    public String getMeID() {
        return meID;
    }

    public void setMeID(String meID) {
        this.meID = meID;
    }

    public long getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(long notificationID) {
        this.notificationID = notificationID;
    }

}
