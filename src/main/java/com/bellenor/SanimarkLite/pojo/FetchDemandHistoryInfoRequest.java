/*
 * Request body with one int user id, written by Gson under the key userId.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchDemandHistoryInfoRequest {

    @SerializedName("userId")
    @Expose
    private int userId;

    public FetchDemandHistoryInfoRequest(int userId) {
        this.userId = userId;
    }
}
