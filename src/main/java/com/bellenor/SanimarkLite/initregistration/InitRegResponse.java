/*
 * Maps a JSON object with status, requestValidation, communication, user and customer keys onto
 * one object through Gson's SerializedName names; the getters and setters only pass the fields
 * through, with no checks or copies.
 */
package com.bellenor.SanimarkLite.initregistration;

import com.bellenor.SanimarkLite.registration.pojo.UserDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitRegResponse {

    @SerializedName("status")
    @Expose
    private StatusDto statusDto;
    @SerializedName("requestValidation")
    @Expose
    private RequestValidationDto requestValidationDto;
    /**
     * Typed as Object, so Gson builds whatever the JSON holds here: maps for objects, lists for
     * arrays, Double for numbers, or null when absent, and callers must check the runtime type.
     */
    @SerializedName("communication")
    @Expose
    private Object communicationDto;
    @SerializedName("user")
    @Expose
    private UserDto userDto;
    /**
     * The same loose typing as communicationDto applies here.
     */
    @SerializedName("customer")
    @Expose
    private Object customerDto;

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

    public Object getCommunicationDto() {
        return communicationDto;
    }

    public void setCommunicationDto(Object communicationDto) {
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

    public void setCustomerDto(Object customerDto) {
        this.customerDto = customerDto;
    }

}
