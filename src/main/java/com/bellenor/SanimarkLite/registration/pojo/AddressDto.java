/*
 * Address record with nine String parts, from three address lines down to a postalCode, that Gson
 * can fill from JSON or a caller can build through setters. UserDto holds one under the JSON key
 * address, beside its own flat address1, city and pincode fields, whose keys differ from these.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * It is Serializable, so an instance can travel through Java serialization. Every field is a
 * String, which is serializable too.
 */
public class AddressDto implements Serializable {

    @SerializedName("addressLine1")
    @Expose
    private String addressLine1;
    @SerializedName("addressLine2")
    @Expose
    private String addressLine2;
    @SerializedName("addressLine3")
    @Expose
    private String addressLine3;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("block")
    @Expose
    private String block;
    /**
     * postalCode is text, so a code that starts with a zero keeps that zero.
     */
    @SerializedName("postalCode")
    @Expose
    private String postalCode;

    public String getAddressLine1() {
        return addressLine1;
    }

    /**
     * Each field has a matching setter. With no constructor declared, an instance starts with
     * every field null until it is set or parsed.
     */
    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
