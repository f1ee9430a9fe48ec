/*
 * Request body for a consumer account: first name, last name, mobile number and password. All four
 * are set only by the constructor and written by Gson under their keys.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsumerDtoRequest {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Held as a long, so the number must be parsed to digits before construction, and any leading
     * zero is lost.
     */
    @SerializedName("mobileNo")
    @Expose
    private long mobileNo;
    @SerializedName("password")
    @Expose
    private String password;

    public ConsumerDtoRequest(String firstName, String lastName, long mobileNo, String password) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobileNo = mobileNo;
        this.password = password;
    }
}
