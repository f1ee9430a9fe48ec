/*
 * Wraps one state string as the JSON object {"state": ...} for Gson. The constructor sets it and
 * the setter can replace it later.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateRequestDto {
    @SerializedName("state")
    @Expose
    private String state;

    public StateRequestDto(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
