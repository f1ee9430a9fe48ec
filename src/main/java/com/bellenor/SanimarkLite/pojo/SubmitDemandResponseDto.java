/*
 * Read-only model that Gson fills from JSON with one bid: its id, the provider's id, a name, a
 * description, a number and a price.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitDemandResponseDto {

    @SerializedName("bidId")
    @Expose
    private int bidId;
    @SerializedName("serviceProviderId")
    @Expose
    private int serviceProviderId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * number and price are longs, so Gson accepts only whole JSON numbers for them. A fractional
     * value such as 12.5 makes parsing fail, while 12.0 reads as 12.
     */
    @SerializedName("number")
    @Expose
    private long number;
    @SerializedName("price")
    @Expose
    private long price;

    public int getBidId() {
        return bidId;
    }

    public int getServiceProviderId() {
        return serviceProviderId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public long getNumber() {
        return number;
    }

    public long getPrice() {
        return price;
    }
}
