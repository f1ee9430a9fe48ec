/*
 * Response model holding a single message string read from the JSON key message.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookServiceResponseDto {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
