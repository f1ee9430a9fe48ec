/*
 * Holds a month label with the new and completed lead figures for that month, for Gson to map
 * under "month", "newLeads" and "completedLeads".
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLeadsResponseDto {

    @SerializedName("month")
    @Expose
    private String month;
    /**
     * The figures are floats, not ints, so Gson writes a value of 3 as 3.0 and can carry
     * fractional values.
     */
    @SerializedName("newLeads")
    @Expose
    private float newLeads;
    @SerializedName("completedLeads")
    @Expose
    private float completedLeads;

    public UserLeadsResponseDto(String month, float newLeads, float completedLeads) {
        this.month = month;
        this.newLeads = newLeads;
        this.completedLeads = completedLeads;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public float getNewLeads() {
        return newLeads;
    }

    public void setNewLeads(float newLeads) {
        this.newLeads = newLeads;
    }

    public float getCompletedLeads() {
        return completedLeads;
    }

    public void setCompletedLeads(float completedLeads) {
        this.completedLeads = completedLeads;
    }

}
