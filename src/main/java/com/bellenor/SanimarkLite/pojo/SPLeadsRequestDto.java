/*
 * Single-field JSON payload holding a serviceProviderId, set in the constructor and serialized by
 * Gson as an integer.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SPLeadsRequestDto {

    @SerializedName("serviceProviderId")
    @Expose
    private int serviceProviderId;

    public SPLeadsRequestDto(int serviceProviderId) {
        this.serviceProviderId = serviceProviderId;
    }
}
