/*
 * Carries the details of one customer being registered: names, phone number, identity number,
 * customer type, status, the id of the requesting user, and an address. All values are set once
 * through the constructor, and there are no getters or setters. Only address has Gson annotations,
 * which bind it to the JSON key "address".
 */
package com.bellenor.SanimarkLite.customer;

import com.bellenor.SanimarkLite.registration.pojo.StatusDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerRegistrationRequest {

    private int customerId;
    private String custFirstName;
    private String custMiddleName;
    private String custLastName;
    /**
     * Held as a long, so any leading zeros of a phone number are not kept.
     */
    private long custPhoneNumber;
    private String custAadharNumber;
    private String customerType;
    private StatusDto status;
    private int userId;

    public CustomerRegistrationRequest(int customerId, String custFirstName, String custMiddleName, String custLastName, long custPhoneNumber, String custAadharNumber, String customerType, StatusDto status, int userId, Address address) {
        this.customerId = customerId;
        this.custFirstName = custFirstName;
        this.custMiddleName = custMiddleName;
        this.custLastName = custLastName;
        this.custPhoneNumber = custPhoneNumber;
        this.custAadharNumber = custAadharNumber;
        this.customerType = customerType;
        this.status = status;
        this.userId = userId;
        this.address = address;
    }

    @Expose
    @SerializedName("address")
    private Address address;
}
