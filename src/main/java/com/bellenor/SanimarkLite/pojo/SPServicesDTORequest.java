/*
 * Single-field JSON payload carrying a catId, set by the constructor and read by Gson.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SPServicesDTORequest {

    @SerializedName("catId")
    @Expose
    private int catId;

    public SPServicesDTORequest(int catId) {
        this.catId = catId;
    }
}
