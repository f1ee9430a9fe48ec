/*
 * Account model that Gson fills from JSON. It holds a userId with a status and message, personal
 * and business details, a nested address and communication record, a flat copy of address parts,
 * and two service lists. UserProfileEditResponse inherits every field and key.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.bellenor.SanimarkLite.pojo.ServiceList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDto {

    /**
     * userId is a boxed Integer, so a missing key gives null, whereas status is a primitive int
     * and reads as 0.
     */
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Gson matches the key eMailId exactly, including its lowercase leading e.
     */
    @SerializedName("eMailId")
    @Expose
    private String eMailId;
    /**
     * mobileNo is a boxed Long, large enough for ten-digit numbers and null when the key is
     * missing. Unboxing that null into a long throws.
     */
    @SerializedName("mobileNo")
    @Expose
    private Long mobileNo;
    @SerializedName("businessName")
    @Expose
    private String businessName;
    @SerializedName("shopLicenseNumber")
    @Expose
    private String shopLicenseNumber;
    @SerializedName("shopLicenseExpiryDate")
    @Expose
    private String shopLicenseExpiryDate;
    @SerializedName("shopPicture")
    @Expose
    private String shopPicture;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    @SerializedName("profileWriteUp")
    @Expose
    private String profileWriteUp;
    /**
     * The nested address object is parsed into AddressDto, separately from the flat fields below,
     * so the two can hold different values.
     */
    @SerializedName("address")
    @Expose
    private AddressDto addressDto;
    /**
     * The communication object is parsed into CommunicationDto, or left null when it is missing.
     */
    @SerializedName("communication")
    @Expose
    private CommunicationDto communicationDto;
    @SerializedName("address1")
    @Expose
    private String address1;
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
     * pincode arrives as a String here, unlike the int that UpdateProfileDtoRequest sends.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;
    /**
     * Both lists start null and stay null when their key is missing, so check them before
     * iterating. serviceCategory holds ServiceList entries.
     */
    @SerializedName("serviceName")
    @Expose
    private List<String> serviceName = null;
    @SerializedName("serviceCategory")
    @Expose
    private List<ServiceList> serviceCategory = null;

    public Integer getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEMailId() {
        return eMailId;
    }

    public Long getMobileNo() {
        return mobileNo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getShopLicenseNumber() {
        return shopLicenseNumber;
    }

    /**
     * Only the shop, profile-text and address fields have setters, so an edited object can change
     * only these. All other fields keep their parsed values.
     */
    public void setShopLicenseNumber(String shopLicenseNumber) {
        this.shopLicenseNumber = shopLicenseNumber;
    }

    public String getShopLicenseExpiryDate() {
        return shopLicenseExpiryDate;
    }

    public void setShopLicenseExpiryDate(String shopLicenseExpiryDate) {
        this.shopLicenseExpiryDate = shopLicenseExpiryDate;
    }

    public String getShopPicture() {
        return shopPicture;
    }

    public void setShopPicture(String shopPicture) {
        this.shopPicture = shopPicture;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getProfileWriteUp() {
        return profileWriteUp;
    }

    public void setProfileWriteUp(String profileWriteUp) {
        this.profileWriteUp = profileWriteUp;
    }

    public AddressDto getAddressDto() {
        return addressDto;
    }

    public void setAddressDto(AddressDto addressDto) {
        this.addressDto = addressDto;
    }

    public CommunicationDto getCommunicationDto() {
        return communicationDto;
    }

    public String getAddress1() {
        return address1;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public String getBlock() {
        return block;
    }

    public String getPincode() {
        return pincode;
    }

    public List<String> getServiceName() {
        return serviceName;
    }

    public List<ServiceList> getServiceCategory() {
        return serviceCategory;
    }
}
