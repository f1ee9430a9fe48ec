/*
 * JSON payload of a user id and a password. userId is a String here, so Gson writes it as a quoted
 * JSON string.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterPasswordRequestDto {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("password")
    @Expose
    private String password;

    public RegisterPasswordRequestDto(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }
}
