/*
 * Request body for booking a service: user id, category id, service id and a free-text
 * description. All four are set once in the constructor and written by Gson under their keys.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookServiceRequestDto {

    @SerializedName("userId")
    @Expose
    private int userId;
    @SerializedName("catId")
    @Expose
    private int catId;
    @SerializedName("serviceId")
    @Expose
    private int serviceId;
    @SerializedName("description")
    @Expose
    private String description;

    public BookServiceRequestDto(int userId, int catId, int serviceId, String description) {
        this.userId = userId;
        this.catId = catId;
        this.serviceId = serviceId;
        this.description = description;
    }
}
