/*
 * Maps a validation result from JSON through Gson: a success flag plus loosely typed messages
 * about missing or invalid fields, with accessors that pass values through unchanged.
 */
package com.bellenor.SanimarkLite.initregistration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestValidationDto {

    @SerializedName("missingOrInvalidFieldsAndMessages")
    @Expose
    private Object missingOrInvalidFieldsAndMessages;
    /**
     * The boxed Boolean stays null when the key is absent, and the JSON key must match
     * "succesfullyValidated" letter for letter.
     */
    @SerializedName("succesfullyValidated")
    @Expose
    private Boolean succesfullyValidated;

    public Object getMissingOrInvalidFieldsAndMessages() {
        return missingOrInvalidFieldsAndMessages;
    }

    public void setMissingOrInvalidFieldsAndMessages(Object missingOrInvalidFieldsAndMessages) {
        this.missingOrInvalidFieldsAndMessages = missingOrInvalidFieldsAndMessages;
    }

    public Boolean getSuccesfullyValidated() {
        return succesfullyValidated;
    }

    public void setSuccesfullyValidated(Boolean succesfullyValidated) {
        this.succesfullyValidated = succesfullyValidated;
    }

}
