/*
 * Write-only request model for an address: eight fields set one at a time through setters and sent
 * by Gson under their keys. There are no getters, so values can be read back only from the
 * serialized form.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationDTO {

    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * The JSON key is dist, not a longer name, so the server must expect exactly this spelling.
     */
    @SerializedName("dist")
    @Expose
    private String dist;
    /**
     * pincode is an int: one that is never set goes out as 0, while string fields that are never
     * set stay null. Any leading zero in a pincode is lost.
     */
    @SerializedName("pincode")
    @Expose
    private int pincode;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("block")
    @Expose
    private String block;

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public void setPincode(int pincode) {
        this.pincode = pincode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBlock(String block) {
        this.block = block;
    }
}
