/*
 * Response model with a user status and a user id, both read as strings; a caller needing a
 * numeric id must parse it.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckServiceProviderResponse {

    @SerializedName("userStatus")
    @Expose
    private String userStatus;
    @SerializedName("userId")
    @Expose
    private String userId;

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserId() {
        return userId;
    }
}
