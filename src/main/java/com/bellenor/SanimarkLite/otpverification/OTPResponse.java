/*
 * Top-level shape of an OTP reply as parsed by Gson, bundling a status, user and customer data,
 * request validation and the communication block under their JSON keys. After parsing, callers
 * read each section through its getter; a section absent from the JSON stays null.
 */
package com.bellenor.SanimarkLite.otpverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPResponse {

	@SerializedName("status")
	@Expose
	private StatusDto statusDto;
	/**
	 * Typed Object, so Gson fills user and customer with its generic tree, maps for JSON objects
	 * with numbers as Double, which callers must inspect or convert.
	 */
	@SerializedName("user")
	@Expose
	private Object userDto;
	@SerializedName("customer")
	@Expose
	private Object customerDto;

	@SerializedName("requestValidation")
	@Expose
	private RequestValidationDto requestValidationDto;
	/**
	 * The "communication" key is parsed into a CommunicationDto, the type with the long generation
	 * date, not into CommunicationDtoRequest.
	 */
	@SerializedName("communication")
	@Expose
	private CommunicationDto communicationDtoRequest;

	public StatusDto getStatusDto() {
		return statusDto;
	}

	public void setStatusDto(StatusDto statusDto) {
		this.statusDto = statusDto;
	}

	public RequestValidationDto getRequestValidationDto() {
		return requestValidationDto;
	}

	public void setRequestValidationDto(
			RequestValidationDto requestValidationDto) {
		this.requestValidationDto = requestValidationDto;
	}

	public CommunicationDto getCommunicationDtoRequest() {
		return communicationDtoRequest;
	}

	public void setCommunicationDtoRequest(
			CommunicationDto communicationDtoRequest) {
		this.communicationDtoRequest = communicationDtoRequest;
	}

	public Object getUserDto() {
		return userDto;
	}

	public void setUserDto(Object userDto) {
		this.userDto = userDto;
	}

	public Object getCustomerDto() {
		return customerDto;
	}

	public void setCustomerDto(Object customerDto) {
		this.customerDto = customerDto;
	}

}
