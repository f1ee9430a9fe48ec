/*
 * JSON payload for a service provider's profile update, including a category, a list of service
 * ids, a nested LocationDTO and a businessName. One constructor fixes every field, and only Gson
 * serialization reads them.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpdateServiceProviderProfileDto {

    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("mobileNo")
    @Expose
    private long mobileNo;
    @SerializedName("catId")
    @Expose
    private int catId;
    /**
     * Gson writes serviceIds as a JSON array of numbers. The constructor stores the caller's list
     * itself, so edits made to that list before serializing appear in the output.
     */
    @SerializedName("serviceIds")
    @Expose
    private ArrayList<Integer> serviceIds;
    /**
     * Serialized as a nested JSON object under the key location, or left out when null.
     */
    @SerializedName("location")
    @Expose
    private LocationDTO location;
    @SerializedName("serviceProviderId")
    @Expose
    private int serviceProviderId;
    @SerializedName("businessName")
    @Expose
    private String businessName;

    public UpdateServiceProviderProfileDto(String middleName, String lastName, String password, String country, String email, String firstName, long mobileNo, int catId, ArrayList<Integer> serviceIds, LocationDTO location, int serviceProviderId, String businessName) {
        this.middleName = middleName;
        this.lastName = lastName;
        this.password = password;
        this.country = country;
        this.email = email;
        this.firstName = firstName;
        this.mobileNo = mobileNo;
        this.catId = catId;
        this.serviceIds = serviceIds;
        this.location = location;
        this.serviceProviderId = serviceProviderId;
        this.businessName = businessName;
    }
}
