/*
 * Request body holding one notification id as a string, written by Gson under the key
 * notificationID; there are no getters.
 */
package com.bellenor.SanimarkLite.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateNotificationReq {

    @SerializedName("notificationID")
    @Expose
    private String notificationID;

    public UpdateNotificationReq(String notificationID) {
        this.notificationID = notificationID;
    }
}
