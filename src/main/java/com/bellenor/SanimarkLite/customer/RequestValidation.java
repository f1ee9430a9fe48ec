/*
 * Holds the outcome of validating a request as a success flag and a list of messages with codes.
 * Both are mapped to JSON through Gson annotations whose keys match the field names, and the
 * getters and setters expose them directly.
 */
package com.bellenor.SanimarkLite.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestValidation {
    @Expose
    @SerializedName("succesfullyValidated")
    private boolean succesfullyValidated;
    /**
     * Elements are typed as Object, so Gson fills them with whatever structure the JSON holds. The
     * list stays null until it is set or present in the parsed JSON.
     */
    @Expose
    @SerializedName("listOfValidationMessagesWithCodes")
    private List<Object> listOfValidationMessagesWithCodes = null;

    /**
     * 
     * @return
     *     The listOfValidationMessagesWithCodes
     */
    public List<Object> getListOfValidationMessagesWithCodes() {
        return listOfValidationMessagesWithCodes;
    }

    /**
     * 
     * @param listOfValidationMessagesWithCodes
     *     The listOfValidationMessagesWithCodes
     */
    public void setListOfValidationMessagesWithCodes(List<Object> listOfValidationMessagesWithCodes) {
        this.listOfValidationMessagesWithCodes = listOfValidationMessagesWithCodes;
    }

    /**
     * 
     * @return
     *     The succesfullyValidated
     */
    public boolean isSuccesfullyValidated() {
        return succesfullyValidated;
    }

    /**
     * 
     * @param succesfullyValidated
     *     The succesfullyValidated
     */
    public void setSuccesfullyValidated(boolean succesfullyValidated) {
        this.succesfullyValidated = succesfullyValidated;
    }

}
