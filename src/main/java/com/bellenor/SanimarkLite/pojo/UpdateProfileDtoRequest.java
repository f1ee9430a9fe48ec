/*
 * JSON payload for a profile update: names, address parts, a password, a phone number, a user id
 * and optional coordinates, all fixed by one constructor. With no getters, Gson serialization is
 * the only reader, and by default Gson leaves out fields that are null.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileDtoRequest {

    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("address3")
    @Expose
    private String address3;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * pincode is sent as a JSON number, while UserDto receives it as a String, so copying a value
     * between the two needs a parse.
     */
    @SerializedName("pincode")
    @Expose
    private int pincode;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    /**
     * mobileNo is a long because a ten-digit number can exceed the int maximum of 2147483647.
     */
    @SerializedName("mobileNo")
    @Expose
    private long mobileNo;
    @SerializedName("userId")
    @Expose
    private int userId;
    @SerializedName("block")
    @Expose
    private String block;
    /**
     * Latitude and longitude are boxed Doubles, so they can be null and are then dropped from the
     * JSON, unlike the primitive fields.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;

    /**
     * The parameters are positional and many are Strings, so swapping two of them still compiles.
     * Keep each call's argument order in step with this list.
     */
    public UpdateProfileDtoRequest(String middleName, String lastName, String state, String address1, String address2, String address3, String password, String city, String country, int pincode, String district, String firstName, long mobileNo, int userId, String block, Double latitude, Double longitude) {
        this.middleName = middleName;
        this.lastName = lastName;
        this.state = state;
        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.password = password;
        this.city = city;
        this.country = country;
        this.pincode = pincode;
        this.district = district;
        this.firstName = firstName;
        this.mobileNo = mobileNo;
        this.userId = userId;
        this.block = block;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
