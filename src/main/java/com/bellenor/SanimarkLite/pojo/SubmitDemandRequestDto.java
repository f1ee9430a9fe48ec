/*
 * Single-field JSON payload carrying a requestId, set by the constructor and read only by Gson.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitDemandRequestDto {

    @SerializedName("requestId")
    @Expose
    private int requestId;

    public SubmitDemandRequestDto(int requestId) {
        this.requestId = requestId;
    }
}
