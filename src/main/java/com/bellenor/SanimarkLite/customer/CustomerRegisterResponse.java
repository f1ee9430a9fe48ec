package com.bellenor.SanimarkLite.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerRegisterResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("requestValidation")
    @Expose
    private RequestValidation requestValidation;
    @SerializedName("communication")
    @Expose
    private Object communication;
    @SerializedName("user")
    @Expose
    private Object user;
    @SerializedName("customer")
    @Expose
    private Object customer;
    @SerializedName("landDetails")
    @Expose
    private Object landDetails;

    /**
     * @return The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * @return The requestValidation
     */
    public RequestValidation getRequestValidation() {
        return requestValidation;
    }

    /**
     * @param requestValidation The requestValidation
     */
    public void setRequestValidation(RequestValidation requestValidation) {
        this.requestValidation = requestValidation;
    }

    /**
     * @return The communication
     */
    public Object getCommunication() {
        return communication;
    }

    /**
     * @param communication The communication
     */
    public void setCommunication(Object communication) {
        this.communication = communication;
    }

    /**
     * @return The user
     */
    public Object getUser() {
        return user;
    }

    /**
     * @param user The user
     */
    public void setUser(Object user) {
        this.user = user;
    }

    /**
     * @return The customer
     */
    public Object getCustomer() {
        return customer;
    }

    /**
     * @param customer The customer
     */
    public void setCustomer(Object customer) {
        this.customer = customer;
    }

    /**
     * @return The landDetails
     */
    public Object getLandDetails() {
        return landDetails;
    }

    /**
     * @param landDetails The landDetails
     */
    public void setLandDetails(Object landDetails) {
        this.landDetails = landDetails;
    }
}
