/*
 * Request body with one long user id, written by Gson under the key userId; it has no getters.
 */
package com.bellenor.SanimarkLite.otpverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBasicProReq {

    @SerializedName("userId")
    @Expose
    private long userId;

    public GetBasicProReq(long userId) {
        this.userId = userId;
    }
}
