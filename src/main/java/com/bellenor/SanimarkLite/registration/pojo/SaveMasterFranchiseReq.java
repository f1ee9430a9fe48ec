/*
 * Request pairing a master franchise id with a user id. The constructor sets both together, and
 * Gson writes them under the keys mfId and userId.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveMasterFranchiseReq {
    @SerializedName("mfId")
    @Expose
    private long mfId;
    @SerializedName("userId")
    @Expose
    private long userId;

    /**
     * There is no no-argument constructor, so both ids are required up front.
     */
    public SaveMasterFranchiseReq(long mfId, long userId) {
        this.mfId = mfId;
        this.userId = userId;
    }

    public long getMfId() {
        return mfId;
    }

    public void setMfId(long mfId) {
        this.mfId = mfId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
