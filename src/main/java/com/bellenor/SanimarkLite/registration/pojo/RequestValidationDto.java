/*
 * Holds the outcome of validating a request, as Gson reads it from JSON: a boxed success flag and
 * the missing or invalid fields with their messages.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.bellenor.SanimarkLite.registration.MissingOrInvalidFieldsAndMessages;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestValidationDto {

@SerializedName("succesfullyValidated")
@Expose
private Boolean succesfullyValidated;
@SerializedName("missingOrInvalidFieldsAndMessages")
@Expose
private MissingOrInvalidFieldsAndMessages missingOrInvalidFieldsAndMessages;

public MissingOrInvalidFieldsAndMessages getMissingOrInvalidFieldsAndMessages() {
return missingOrInvalidFieldsAndMessages;
}

public void setMissingOrInvalidFieldsAndMessages(MissingOrInvalidFieldsAndMessages missingOrInvalidFieldsAndMessages) {
this.missingOrInvalidFieldsAndMessages = missingOrInvalidFieldsAndMessages;
}

public Boolean getSuccesfullyValidated() {
return succesfullyValidated;
}

public void setSuccesfullyValidated(Boolean succesfullyValidated) {
this.succesfullyValidated = succesfullyValidated;
}

}
