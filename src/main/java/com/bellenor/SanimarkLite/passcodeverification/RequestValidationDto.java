/*
 * Holds the reply's "requestValidation" object: a flag read from the key spelled
 * "succesfullyValidated" and an untyped messages value. The shown activity reads neither.
 */
package com.bellenor.SanimarkLite.passcodeverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestValidationDto {
    /**
     * A boxed Boolean, so a missing key leaves null rather than false. The key must match the
     * server's JSON spelling exactly for Gson to fill it.
     */
    @SerializedName("succesfullyValidated")
    @Expose
    private Boolean succesfullyValidated;

    /**
     * The Object type lets Gson accept any JSON shape under this key.
     */
    @SerializedName("missingOrInvalidFieldsAndMessages")
    @Expose
    private Object missingOrInvalidFieldsAndMessages;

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
