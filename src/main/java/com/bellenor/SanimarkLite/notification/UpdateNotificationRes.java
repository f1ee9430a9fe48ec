package com.bellenor.SanimarkLite.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateNotificationRes {
    @Expose
    @SerializedName("updateStatus")
    private boolean updateStatus;

    public boolean isUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(boolean updateStatus) {
        this.updateStatus = updateStatus;
    }
}
