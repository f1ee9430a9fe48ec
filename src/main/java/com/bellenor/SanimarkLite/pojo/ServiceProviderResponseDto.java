/*
 * Holds one service provider's name, business name, service id, mobile number and nested address,
 * for Gson to map to and from JSON under the same key names. The constructor fills every field at
 * once, and the setters replace single fields afterwards.
 */
package com.bellenor.SanimarkLite.pojo;

import com.bellenor.SanimarkLite.registration.pojo.AddressDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceProviderResponseDto {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("businessName")
    @Expose
    private String businessName;
    @SerializedName("serviceId")
    @Expose
    private int serviceId;
    /**
     * Kept as a long rather than a String, so Gson writes it as a JSON number and it cannot hold a
     * leading zero. For example, 0987654321 goes out as 987654321.
     */
    @SerializedName("mobileNo")
    @Expose
    private long mobileNo;
    /**
     * Gson writes this as a nested JSON object under "address". With Gson's default settings, a
     * null address is left out of the output.
     */
    @SerializedName("address")
    @Expose
    private AddressDto address;

    public ServiceProviderResponseDto(String name, String businessName, int serviceId, long mobileNo, AddressDto address) {
        this.name = name;
        this.businessName = businessName;
        this.serviceId = serviceId;
        this.mobileNo = mobileNo;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public long getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(long mobileNo) {
        this.mobileNo = mobileNo;
    }

    public AddressDto getAddress() {
        return address;
    }

    public void setAddress(AddressDto address) {
        this.address = address;
    }


}
