/*
 * Registration request sent as JSON with two nested objects. The constructor sets both, and Gson
 * writes them under the keys communication and user rather than the field names.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterRequest {

@SerializedName("communication")
@Expose
private CommunicationDto communicationDto;

@SerializedName("user")
@Expose
private UserDto userDto;

    public RegisterRequest(CommunicationDto communicationDto, UserDto userDto) {
        this.communicationDto = communicationDto;
        this.userDto = userDto;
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

}
