/*
 * Holds three lead counts (new, completed and ongoing) as ints that Gson maps under the same JSON
 * key names. All three are set together in the constructor.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCurrentLeadsResponseDto {

    /**
     * Primitive ints: a count can't be null, and a key missing from a parsed reply leaves that
     * count at 0, the same as a real zero.
     */
    @SerializedName("newLeads")
    @Expose
    private int newLeads;
    @SerializedName("completedLeads")
    @Expose
    private int completedLeads;
    @SerializedName("ongoingLeads")
    @Expose
    private int ongoingLeads;

    public UserCurrentLeadsResponseDto(int newLeads, int completedLeads, int ongoingLeads) {
        this.newLeads = newLeads;
        this.completedLeads = completedLeads;
        this.ongoingLeads = ongoingLeads;
    }

    public int getNewLeads() {
        return newLeads;
    }

    public void setNewLeads(int newLeads) {
        this.newLeads = newLeads;
    }

    public int getCompletedLeads() {
        return completedLeads;
    }

    public void setCompletedLeads(int completedLeads) {
        this.completedLeads = completedLeads;
    }

    public int getOngoingLeads() {
        return ongoingLeads;
    }

    public void setOngoingLeads(int ongoingLeads) {
        this.ongoingLeads = ongoingLeads;
    }

}
