/*
 * Gson model of a validation result: a list of messages with codes, kept as untyped objects, and a
 * success flag. Each field is read from the JSON key named in its SerializedName; @Expose marks
 * both for serializers that honour it, and absent keys leave the fields null.
 */
package com.bellenor.SanimarkLite.otpverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestValidationDto {

    @SerializedName("listOfValidationMessagesWithCodes")
    @Expose
    private List<Object> listOfValidationMessagesWithCodes = null;
    @SerializedName("succesfullyValidated")
    @Expose
    private Boolean succesfullyValidated;

    public List<Object> getListOfValidationMessagesWithCodes() {
        return listOfValidationMessagesWithCodes;
    }

    public void setListOfValidationMessagesWithCodes(List<Object> listOfValidationMessagesWithCodes) {
        this.listOfValidationMessagesWithCodes = listOfValidationMessagesWithCodes;
    }

    /**
     * Boxed Boolean, so it is null when the key was absent; unboxing it directly would then throw.
     */
    public Boolean getSuccesfullyValidated() {
        return succesfullyValidated;
    }

    public void setSuccesfullyValidated(Boolean succesfullyValidated) {
        this.succesfullyValidated = succesfullyValidated;
    }

}
