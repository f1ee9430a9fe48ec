/*
 * Registration reply read by Gson: the new user id, a status object, validation results, the
 * communication and user parts, and a customer value whose type is not fixed.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {

    /**
     * An int, so a missing key leaves 0.
     */
    @SerializedName("connectedAppUserId")
    @Expose
    private int connectedAppUserId;
    @SerializedName("status")
    @Expose
    private StatusDto statusDto;
    @SerializedName("requestValidation")
    @Expose
    private RequestValidationDto requestValidationDto;

    /**
     * Both overloads store into the same Object field. A call with a String argument picks the
     * String overload at compile time; any other argument type picks this one.
     */
    public void setCustomerDto(Object customerDto) {
        this.customerDto = customerDto;
    }

    @SerializedName("communication")
    @Expose
    private CommunicationDto communicationDto;

    @SerializedName("user")
    @Expose
    private UserDto userDto;
    /**
     * Declared as Object, so Gson fills it by the shape of the JSON: an object becomes a
     * LinkedTreeMap, a string a String, a number a Double, and null stays null.
     */
    @SerializedName("customer")
    @Expose
    private Object customerDto;

    public int getConnectedAppUserId() {
        return connectedAppUserId;
    }

    public void setConnectedAppUserId(int connectedAppUserId) {
        this.connectedAppUserId = connectedAppUserId;
    }

    public StatusDto getStatusDto() {
        return statusDto;
    }

    public void setStatusDto(StatusDto statusDto) {
        this.statusDto = statusDto;
    }

    public RequestValidationDto getRequestValidationDto() {
        return requestValidationDto;
    }

    public void setRequestValidationDto(RequestValidationDto requestValidationDto) {
        this.requestValidationDto = requestValidationDto;
    }

    public CommunicationDto getCommunicationDto() {
        return communicationDto;
    }

    public void setCommunicationDto(CommunicationDto communicationDto) {
        this.communicationDto = communicationDto;
    }

    public UserDto getUserDto() {
        return userDto;
    }

    public void setUserDto(UserDto userDto) {
        this.userDto = userDto;
    }

    public Object getCustomerDto() {
        return customerDto;
    }

    public void setCustomerDto(String customerDto) {
        this.customerDto = customerDto;
    }

}
